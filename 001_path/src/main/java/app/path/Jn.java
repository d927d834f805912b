package app.path;

import java.awt.geom.Point2D;

/** Node configuration: the intersection test with a rectangle. */
public interface Jn {
  boolean findIntersection(ConfigFields fields, double x, double y, double width, double height, Point2D result);
}
