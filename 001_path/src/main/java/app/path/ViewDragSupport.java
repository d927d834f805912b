package app.path;

/** Shows a drag's drawables in a view and hands its drag targets the view's graph. */
class ViewDragSupport {
  private final Viewport view;

  ViewDragSupport(Viewport view) {
    this.view = view;
  }

  void addDragTarget(DragHandler handler) {
    handler.graph = view.getGraph();
  }

  void addDrawable(Drawable d) {
    view.addDrawable(d);
  }

  void update() {
    view.refresh();
  }
}
