package app.path;

import app.path.J.NodeInfo;

/** Grouped nodes, each followed by its outgoing edges. */
class NodeForwardIterator extends SequenceIterator {
  NodeForwardIterator(GraphElement element, NodeInfo info, int direction) {
    nodesWithEdges(element, info, false);
  }
}
