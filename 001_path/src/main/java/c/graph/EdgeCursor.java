package c.graph;

import java.util.List;

/** Walks a list of edges: ok tells whether there is a current edge. */
public class EdgeCursor {
  private final List<Edge> edges;
  private int i;

  EdgeCursor(List<Edge> edges) {
    this.edges = edges;
  }

  public boolean ok() { return i < edges.size(); }

  public Edge current() { return edges.get(i); }

  public void next() { i++; }
}
