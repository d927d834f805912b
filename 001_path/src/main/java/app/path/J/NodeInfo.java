package app.path.J;

import app.path.GraphElement;

/** The grouping of a graph as the path search reads it. */
public class NodeInfo extends c.o.hierarchy.NodeInfo {

  /** The element's grouping, null if it has none. */
  public static NodeInfo get(GraphElement element) {
    return (NodeInfo) element.getNodeInfo();
  }
}
