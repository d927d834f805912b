package app.path;

/**
 * Generic interface for routing an edge.
 */
public interface Router {

  /**
   * Route an edge.
   *
   * @param edge       The edge to route.
   * @param view       The view.
   * @param fx         The X-coordinate.
   * @param fy         The Y-coordinate.
   * @param option     The options used for routing.
   * @return The routing result.
   */
  SelectionModel route(final Edge edge, final Viewport view, final double fx, final double fy, final Options option);
}
