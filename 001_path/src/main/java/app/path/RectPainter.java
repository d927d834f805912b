package app.path;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/** Paints rectangle outlines in one colour (the snap rectangle of a drop). */
class RectPainter {
  private final Color color;

  RectPainter(Color color) {
    this.color = color;
  }

  Drawable drawable(Rectangle2D rect) {
    return new RectangleDrawable(this, rect);
  }

  void paintRect(Graphics2D g, Rectangle2D rect) {
    g.setColor(color);
    g.draw(rect);
  }

  Rectangle getRectBounds(Rectangle2D rect) {
    Rectangle r = rect.getBounds();
    r.grow(1, 1);
    return r;
  }
}
