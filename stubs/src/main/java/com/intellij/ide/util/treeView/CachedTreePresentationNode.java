// Stand-in for the host platform's cached tree node: a node shown from the presentation saved by the
// last session (its text and the id of what it stands for) until the real tree is loaded.
package com.intellij.ide.util.treeView;

public class CachedTreePresentationNode {
  private final String text;
  private final Object id;

  public CachedTreePresentationNode(String text, Object id) {
    this.text = text;
    this.id = id;
  }

  public Object getId() {
    return id;
  }

  @Override
  public String toString() {
    return text;
  }
}
