package c.util;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

public final class Rectangles {
  private Rectangles() {
  }

  /** The smallest integer rectangle holding r. */
  public static Rectangle fromRectangle2D(Rectangle2D r) {
    return r.getBounds();
  }
}
