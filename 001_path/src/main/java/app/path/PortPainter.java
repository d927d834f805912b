/*
 * Draws the given port into a graphics context.
 */
package app.path;

import java.awt.Graphics2D;

public interface PortPainter {
  void paint(Port port, Graphics2D g);
}
