package app.path;

import c.graph.Registry;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A graph whose nodes and edges have visuals (Diagram, Edge), with a grouping and the views that
 * show it.
 */
public class Graph2D implements GraphElement {
  private final List<Registry> nodes = new ArrayList<>();
  private final List<c.graph.Edge> edges = new ArrayList<>();
  private final Map<Registry, Diagram> diagrams = new HashMap<>();
  private final Map<c.graph.Edge, Edge> edgeVisuals = new HashMap<>();
  private final app.path.J.NodeInfo grouping = new app.path.J.NodeInfo();
  private final Deque<int[]> states = new ArrayDeque<>();
  final List<Viewport> views = new ArrayList<>();
  private Node node;

  public Registry createNode(Diagram diagram) {
    Registry n = new Registry(this);
    diagram.node = n;
    nodes.add(n);
    diagrams.put(n, diagram);
    return n;
  }

  /** An edge from s to t drawn by visual (may be null: not drawn). */
  public c.graph.Edge createEdge(Registry s, Registry t, Edge visual) {
    c.graph.Edge e = new c.graph.Edge(s, t);
    edges.add(e);
    if (visual != null) {
      visual.startDiagram = getRealizer(s);
      visual.endDiagram = getRealizer(t);
      visual.invalidatePath();
      edgeVisuals.put(e, visual);
    }
    return e;
  }

  public Diagram getRealizer(Registry n) { return diagrams.get(n); }

  public Diagram getDiagram(Registry n) { return diagrams.get(n); }

  public Edge getRealizer(c.graph.Edge e) { return edgeVisuals.get(e); }

  public List<Registry> nodes() { return nodes; }

  public List<c.graph.Edge> edges() { return edges; }

  /** Marks the current nodes and edges; restoreState drops what was made since. */
  public void saveState() {
    states.push(new int[] {nodes.size(), edges.size()});
  }

  /** Drops the nodes and edges made since the last saveState; nothing if none is pending. */
  public void restoreState() {
    if (states.isEmpty()) return;
    int[] s = states.pop();
    while (edges.size() > s[1]) {
      c.graph.Edge e = edges.remove(edges.size() - 1);
      e.remove();
      edgeVisuals.remove(e);
    }
    while (nodes.size() > s[0]) {
      Registry n = nodes.remove(nodes.size() - 1);
      diagrams.remove(n);
      n.remove();
    }
    modelChanged(this);
  }

  public Graph2D getNotifier() { return this; }

  /** Repaints the views of the graph. */
  public void modelChanged(Graph2D model) {
    for (Viewport v : views) v.refresh();
  }

  public c.factory.GraphFactory getGraphFactory() { return Graph2D::new; }

  public c.o.hierarchy.NodeInfo getNodeInfo() { return grouping; }

  public void setNode(Node node) { this.node = node; }
}
