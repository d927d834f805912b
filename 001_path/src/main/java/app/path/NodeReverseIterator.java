/*
 * Lists each node after its outgoing edges, with the last group of nodes first.
 */
package app.path;

import app.path.J.NodeInfo;

/** NodeForwardIterator's items, last first. */
class NodeReverseIterator extends SequenceIterator {
  NodeReverseIterator(GraphElement element, NodeInfo info, int direction) {
    nodesWithEdges(element, info, false);
    reverse(true);
  }
}
