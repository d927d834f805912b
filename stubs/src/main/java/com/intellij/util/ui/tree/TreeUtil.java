// Stand-in for the host platform's tree helpers: walking a tree model with a visitor, selecting and
// showing paths, the user object of a node.
package com.intellij.util.ui.tree;

import com.intellij.ui.tree.TreeVisitor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import org.jetbrains.concurrency.Promise;
import org.jetbrains.concurrency.Promises;

public final class TreeUtil {
  private TreeUtil() {
  }

  /** Home and End select the first and the last row. */
  public static void installActions(JTree tree) {
    bind(tree, KeyEvent.VK_HOME, "selectFirstRow", () -> 0);
    bind(tree, KeyEvent.VK_END, "selectLastRow", () -> tree.getRowCount() - 1);
  }

  private static void bind(JTree tree, int key, String name, java.util.function.IntSupplier row) {
    tree.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(key, 0), name);
    tree.getActionMap().put(name, new AbstractAction() {
      @Override
      public void actionPerformed(ActionEvent e) {
        int index = row.getAsInt();
        if (index >= 0) tree.setSelectionRow(index);
      }
    });
  }

  public static Object getUserObject(Object node) {
    return node instanceof DefaultMutableTreeNode ? ((DefaultMutableTreeNode)node).getUserObject() : node;
  }

  /** Walks [model] depth first from its root; the path the visitor stops at, or null. */
  public static TreePath visit(TreeModel model, TreeVisitor visitor) {
    Object root = model.getRoot();
    return root == null ? null : visit(model, new TreePath(root), visitor);
  }

  private static TreePath visit(TreeModel model, TreePath path, TreeVisitor visitor) {
    TreeVisitor.Action action = visitor.visit(path);
    if (action == TreeVisitor.Action.INTERRUPT) return path;
    if (action == TreeVisitor.Action.SKIP_CHILDREN || action == TreeVisitor.Action.SKIP_SIBLINGS) return null;
    Object node = path.getLastPathComponent();
    for (int i = 0; i < model.getChildCount(node); i++) {
      TreePath found = visit(model, path.pathByAddingChild(model.getChild(node, i)), visitor);
      if (found != null) return found;
    }
    return null;
  }

  /** Finds the path the visitor stops at and expands its parents; rejected where there is none. */
  public static Promise<TreePath> promiseMakeVisible(JTree tree, TreeVisitor visitor) {
    TreePath path = visit(tree.getModel(), visitor);
    if (path == null) return Promises.rejectedPromise(new IllegalArgumentException("no such node"));
    tree.makeVisible(path);
    return Promises.resolvedPromise(path);
  }

  public static void selectPath(JTree tree, TreePath path) {
    tree.setSelectionPath(path);
    tree.scrollPathToVisible(path);
  }
}
