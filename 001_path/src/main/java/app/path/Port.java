package app.path;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A port of a node: its frame and its selection and highlight state.
 */
public class Port {
  private final Rectangle2D frame;
  boolean selected;
  boolean highlighted;

  public Port(Rectangle2D frame) {
    this.frame = frame;
  }

  public boolean isSelected() { return selected; }

  static boolean isHighlighted(Port port, Graphics2D g) { return port.highlighted; }

  static Rectangle2D getFrame(Port port) { return port.frame; }
}
