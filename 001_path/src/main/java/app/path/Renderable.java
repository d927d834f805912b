package app.path;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** Something that renders itself into a graphics context within its bounds. */
interface Renderable {
  void drawInto(Graphics2D g);

  void paint(Graphics2D g);

  Rectangle getBounds();
}
