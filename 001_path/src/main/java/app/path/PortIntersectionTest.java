/*
 * Tests whether a port meets the rectangle at x, y, width, height.
 */
package app.path;

import java.awt.geom.Point2D;

public interface PortIntersectionTest {
  boolean intersects(Port port, double x, double y, double width, double height, Point2D result);
}
