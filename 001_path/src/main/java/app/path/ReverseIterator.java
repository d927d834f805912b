/*
 * Lists each node before its outgoing edges, with the last group of nodes first.
 */
package app.path;

import app.path.J.NodeInfo;

/** ForwardIterator's items, last first. */
class ReverseIterator extends SequenceIterator {
  ReverseIterator(GraphElement element, NodeInfo info, int direction) {
    nodesWithEdges(element, info, true);
    reverse(true);
  }
}
