package app.path;

/** The interactive part of a drop: the graph that gets the temporary node. */
class DragHandler {
  Graph2D graph;

  DragHandler(PortDropListener listener) {
  }
}
