package app.path;

import app.path.J.NodeInfo;

/** Inverted: grouped nodes, each preceded by its outgoing edges. */
class ForwardIterator extends SequenceIterator {
  ForwardIterator(GraphElement element, NodeInfo info, int direction) {
    nodesWithEdges(element, info, true);
  }
}
