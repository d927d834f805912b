package app.path;

import java.util.LinkedHashSet;
import java.util.Set;

/** An action on a graph's nodes: the selected ones (scope 1) or all. */
abstract class NodeAction {
  private final byte scope;
  GraphElement graph;
  final Set nodes = new LinkedHashSet();

  NodeAction(byte scope) {
    this.scope = scope;
  }

  void setGraph(GraphElement graph) {
    this.graph = graph;
  }

  /** Collects the nodes of the graph in scope and runs the action on them. */
  public void run(Graph2D graph) {
    setGraph(graph);
    nodes.clear();
    for (c.graph.Registry n : graph.nodes()) {
      if (scope != 1 || graph.getRealizer(n).selected) nodes.add(n);
    }
    collectGroups();
  }

  protected abstract void collectGroups();
}
