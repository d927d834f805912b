package app.path;

import java.awt.geom.Point2D;

/** Edge handler: the path calculator that builds an EditView's path. */
public interface Rf {
  byte calculatePath(EditView view, Point2D start, Point2D end);
}
