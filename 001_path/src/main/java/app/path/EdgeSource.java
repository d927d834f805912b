package app.path;

import java.util.Iterator;

/** Supplies a path search with the items of a graph, in order and reversed. */
public interface EdgeSource {
  Iterator edgeIterator(GraphElement element, int direction);

  Iterator reverseEdgeIterator(GraphElement element, int direction);
}
