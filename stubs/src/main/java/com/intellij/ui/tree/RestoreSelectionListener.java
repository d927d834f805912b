// Stand-in for the host platform's listener that, when the selected node goes away, selects its parent.
package com.intellij.ui.tree;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public class RestoreSelectionListener implements TreeSelectionListener {
  @Override
  public void valueChanged(TreeSelectionEvent event) {
    TreePath old = event.getOldLeadSelectionPath();
    if (event.getNewLeadSelectionPath() != null || old == null || !(event.getSource() instanceof JTree)) return;
    JTree tree = (JTree)event.getSource();
    TreePath parent = old.getParentPath();
    if (parent != null && tree.getRowForPath(parent) >= 0) tree.setSelectionPath(parent);
  }
}
