package app.path;

import app.path.J.NodeInfo;
import c.graph.Registry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Base of the path search iterators: walks a list of nodes and edges built up front. */
abstract class SequenceIterator implements Iterator {
  final List items = new ArrayList();
  private int i;

  public boolean hasNext() { return i < items.size(); }

  public Object next() {
    if (!hasNext()) throw new NoSuchElementException();
    return items.get(i++);
  }

  void reverse(boolean reversed) {
    if (reversed) Collections.reverse(items);
  }

  /** The graph's nodes with each group directly followed by its members. */
  static List<Registry> grouped(GraphElement element, NodeInfo info) {
    List<Registry> order = new ArrayList<>();
    for (Registry n : ((Graph2D) element).nodes()) {
      if (info.getParent(n) == null) addGroup(element, info, n, order);
    }
    return order;
  }

  private static void addGroup(GraphElement element, NodeInfo info, Registry n, List<Registry> order) {
    order.add(n);
    for (Registry m : ((Graph2D) element).nodes()) {
      if (info.getParent(m) == n) addGroup(element, info, m, order);
    }
  }

  /** Grouped nodes, each with its outgoing edges after it or, edgesFirst, before it. */
  void nodesWithEdges(GraphElement element, NodeInfo info, boolean edgesFirst) {
    for (Registry n : grouped(element, info)) {
      if (!edgesFirst) items.add(n);
      for (c.graph.EdgeCursor c = n.edges(); c.ok(); c.next()) {
        if (c.current().source() == n) items.add(c.current());
      }
      if (edgesFirst) items.add(n);
    }
  }
}
