package app.path;

/** The graph's edges in the order they were made; reversed unless forward. */
class EdgeIterator extends SequenceIterator {
  EdgeIterator(GraphElement element, int direction, boolean forward) {
    items.addAll(((Graph2D) element).edges());
    reverse(!forward);
  }
}
