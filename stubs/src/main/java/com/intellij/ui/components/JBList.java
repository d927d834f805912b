// Stand-in for the host platform's JBList: a JList that can show a clipped item whole as its tooltip.
package com.intellij.ui.components;

import java.awt.event.MouseEvent;
import javax.swing.JList;
import javax.swing.ListModel;

public class JBList<E> extends JList<E> {
  private boolean expandableItemsEnabled;

  public JBList(ListModel<E> model) {
    super(model);
  }

  public void setExpandableItemsEnabled(boolean enabled) {
    expandableItemsEnabled = enabled;
    setToolTipText(enabled ? "" : null);
  }

  @Override
  public String getToolTipText(MouseEvent event) {
    int index = expandableItemsEnabled ? locationToIndex(event.getPoint()) : -1;
    return index < 0 ? null : String.valueOf(getModel().getElementAt(index));
  }
}
