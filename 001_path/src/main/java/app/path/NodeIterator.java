package app.path;

import app.path.J.NodeInfo;

/** The graph's nodes: grouped (with node info) or in the order they were made; reversed unless forward. */
class NodeIterator extends SequenceIterator {
  NodeIterator(GraphElement element, NodeInfo info, int direction, boolean forward) {
    items.addAll(grouped(element, info));
    reverse(!forward);
  }

  NodeIterator(GraphElement element, int direction, boolean forward) {
    items.addAll(((Graph2D) element).nodes());
    reverse(!forward);
  }
}
