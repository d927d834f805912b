package app.path;

import java.awt.geom.Point2D;

/**
 * An edge whose bend handling and path come from a named handler context of ConfigRegistry.
 */
public class EditView extends Edge {

  private static final ConfigRegistry registry = new ConfigRegistry();

  static Class meClass, lmClass, mjClass, gClass, cxClass, rfClass, yvClass, mbClass, dvClass, xClass,
    nIClass, cfClass, zaClass, ckClass, vkClass, ozClass;

  private HandlerContext context = registry.getDefaultContext();

  /** The registry of edge handler contexts. */
  public static ConfigRegistry getRegistry() {
    return registry;
  }

  /** Class lookup for the handler slots; "c.o." is the package's name before the rename. */
  static Class loadClass(String className) {
    return PortAdapter.loadClass(className);
  }

  static HandlerContext getContext(EditView view) { return view.context; }

  static void setContext(EditView view, HandlerContext context) { view.context = context; }

  public void refresh() { invalidatePath(); }

  public PathPoint addPoint(double x, double y, PathPoint insertAfter, int direction) {
    return context.bendHandler.addPoint(this, points, x, y, insertAfter, direction);
  }

  public void linkPoints(PathPoint point, PathPoint insertAfter, int direction) {
    context.bendHandler.insertPoint(this, points, point, insertAfter, direction);
  }

  public PathPoint removePoint(PathPoint point) {
    return context.bendHandler.removePoint(this, points, point);
  }

  protected byte rebuildPath(Point2D start, Point2D end) {
    return context.pathCalculator.calculatePath(this, start, end);
  }
}
