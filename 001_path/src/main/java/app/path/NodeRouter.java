package app.path;

import c.graph.Registry;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Copies nodes and edges of a source graph into a target graph and maps them both ways. */
class NodeRouter {
  final GraphElement source, target;
  private final Map nodeCopies = new HashMap(), nodeOriginals = new HashMap();
  private final Map edgeCopies = new HashMap(), edgeOriginals = new HashMap();

  NodeRouter(GraphElement source, c.factory.GraphFactory factory, GraphElement target) {
    this.source = source;
    this.target = target;
  }

  /** The copy of source node n. */
  Registry fromNode(Registry n) { return (Registry) nodeCopies.get(n); }

  /** The source node that target node n copies. */
  Registry toNode(Registry n) { return (Registry) nodeOriginals.get(n); }

  c.graph.Edge mapEdge(c.graph.Edge e) { return (c.graph.Edge) edgeCopies.get(e); }

  c.graph.Edge unmapEdge(c.graph.Edge e) { return (c.graph.Edge) edgeOriginals.get(e); }

  void clear() {
    nodeCopies.clear(); nodeOriginals.clear(); edgeCopies.clear(); edgeOriginals.clear();
  }

  /** Copies the nodes with their visuals and grouping, then the edges (structure only). */
  void copy(Set nodes, Set edges) {
    Graph2D from = (Graph2D) source, to = (Graph2D) target;
    for (Object o : nodes) {
      Registry copy = to.createNode(from.getRealizer((Registry) o).createCopy());
      nodeCopies.put(o, copy);
      nodeOriginals.put(copy, o);
    }
    for (Object o : nodes) {
      Registry parent = from.getNodeInfo().getParent((Registry) o);
      if (parent != null) to.getNodeInfo().setParent(fromNode((Registry) o), fromNode(parent));
    }
    for (Object o : edges) {
      c.graph.Edge e = (c.graph.Edge) o;
      c.graph.Edge copy = to.createEdge(fromNode(e.source()), fromNode(e.target()), null);
      edgeCopies.put(e, copy);
      edgeOriginals.put(copy, e);
    }
  }
}
