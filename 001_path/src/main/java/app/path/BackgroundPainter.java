package app.path;

import java.awt.Color;
import java.awt.Graphics2D;

/** Paints a view's background: its colour over the visible world rectangle. */
public class BackgroundPainter {
  protected final Viewport view;
  private Color color;

  public BackgroundPainter(Viewport view) {
    this.view = view;
  }

  public void setColor(Color color) { this.color = color; }

  public void paint(Graphics2D g, int x, int y, int width, int height) {
    if (color == null) return;
    g.setColor(color);
    g.fillRect(x, y, width, height);
  }
}
