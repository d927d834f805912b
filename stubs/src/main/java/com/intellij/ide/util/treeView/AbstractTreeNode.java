// Stand-in for the host platform's view-tree node: a node of a view tree holding a value.
package com.intellij.ide.util.treeView;

public abstract class AbstractTreeNode<T> {
  private final T value;

  protected AbstractTreeNode(T value) {
    this.value = value;
  }
}
