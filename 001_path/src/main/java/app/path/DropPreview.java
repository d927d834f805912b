package app.path;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

/** The outline shown at the pointer while a node is dragged over a view (off unless enabled). */
class DropPreview {
  boolean enabled;
  private final Rectangle2D outline = new Rectangle2D.Double();

  boolean isEnabled() { return enabled; }

  Drawable createDrawable() {
    return new RectPainter(Color.gray).drawable(outline);
  }

  void update(Viewport view, double x, double y, Drawable preview) {
    outline.setFrame(x - 15, y - 15, 30, 30);
    view.refresh();
  }
}
