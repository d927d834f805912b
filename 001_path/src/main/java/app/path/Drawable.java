package app.path;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/** Something painted into a view in world coordinates. */
public interface Drawable {
  void paint(Graphics2D g);

  Rectangle getBounds();
}
