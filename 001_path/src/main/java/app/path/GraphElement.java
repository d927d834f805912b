package app.path;

/** A graph as an element of a model. */
public interface GraphElement {
  c.factory.GraphFactory getGraphFactory();

  c.o.hierarchy.NodeInfo getNodeInfo();

  void setNode(Node node);
}
