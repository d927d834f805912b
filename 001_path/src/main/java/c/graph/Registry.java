package c.graph;

import java.util.ArrayList;
import java.util.List;

/** A node of a graph: its owner graph and the edges at it. */
public class Registry {
  private Object owner;
  final List<Edge> edgeList = new ArrayList<>();

  public Registry(Object owner) {
    this.owner = owner;
  }

  /** The graph holding this node, null once it is removed. */
  public Object getOwner() { return owner; }

  /** All edges at this node, in and out, in the order they were made. */
  public EdgeCursor edges() { return new EdgeCursor(edgeList); }

  /** Takes the node out of its graph, with its edges. */
  public void remove() {
    owner = null;
    for (Edge e : new ArrayList<>(edgeList)) e.remove();
  }
}
