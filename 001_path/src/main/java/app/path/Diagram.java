package app.path;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * The visual of a graph node: a box with colours and a line style.
 */
public class Diagram {

  /** Flags the library only tests; both stay false. */
  public static boolean fallThroughMode;
  public static boolean debug;

  double x, y, width = 30, height = 30;
  private Color paintColor = Color.white, hoverColor, lineColor = Color.black;
  private LineStyle style;
  boolean selected;
  c.graph.Registry node;

  public Diagram() {
  }

  public Diagram(Diagram d) {
    x = d.x; y = d.y; width = d.width; height = d.height;
    paintColor = d.paintColor; hoverColor = d.hoverColor; lineColor = d.lineColor; style = d.style;
  }

  public Diagram createCopy() {
    return new Diagram(this);
  }

  public boolean contains(double px, double py) {
    return px >= x && py >= y && px <= x + width && py <= y + height;
  }

  /** Whether the box meets the rectangle (rx, ry, rw, rh); result gets the centre of the overlap. */
  public boolean findIntersection(double rx, double ry, double rw, double rh, Point2D result) {
    Rectangle2D overlap = new Rectangle2D.Double(x, y, width, height).createIntersection(new Rectangle2D.Double(rx, ry, rw, rh));
    if (overlap.isEmpty()) return false;
    result.setLocation(overlap.getCenterX(), overlap.getCenterY());
    return true;
  }

  /** The point where the line from the inside point (x0, y0) to (x1, y1) leaves the box. */
  public boolean clipLine(double x0, double y0, double x1, double y1, Point2D out) {
    if (!contains(x0, y0) || contains(x1, y1)) return false;
    double in = 0, outside = 1;
    for (int i = 0; i < 40; i++) {
      double m = (in + outside) / 2;
      if (contains(x0 + m * (x1 - x0), y0 + m * (y1 - y0))) in = m; else outside = m;
    }
    out.setLocation(x0 + in * (x1 - x0), y0 + in * (y1 - y0));
    return true;
  }

  public void paint(Graphics2D g) {
    Rectangle2D box = new Rectangle2D.Double(x, y, width, height);
    Color fill = selected && hoverColor != null ? hoverColor : paintColor;
    if (fill != null) {
      g.setColor(fill);
      g.fill(box);
    }
    if (lineColor != null) {
      g.setColor(lineColor);
      if (style != null) g.setStroke(style);
      g.draw(box);
    }
  }

  public void setSelected(boolean selected) { this.selected = selected; }

  /** The flag an undoable command toggles: the selection state. */
  public boolean getFlag() { return selected; }

  public void setFlag(boolean flag) { setSelected(flag); }

  /** The graph that holds this node. */
  public Graph2D getModel() { return (Graph2D) node.getOwner(); }

  public Color getPaintColor() { return paintColor; }
  public void setPaintColor(Color c) { paintColor = c; }
  public Color getHoverColor() { return hoverColor; }
  public void setHoverColor(Color c) { hoverColor = c; }
  public Color getLineColor() { return lineColor; }
  public void setLineColor(Color c) { lineColor = c; }
  public LineStyle getStyle() { return style; }
  public void setStyle(LineStyle s) { style = s; }

  public double getX() { return x; }
  public double getY() { return y; }
  public double getWidth() { return width; }
  public double getHeight() { return height; }
  public double getCenterX() { return x + width / 2; }
  public double getCenterY() { return y + height / 2; }

  public void setCenter(double cx, double cy) {
    x = cx - width / 2;
    y = cy - height / 2;
  }

  public void setSize(double w, double h) {
    width = w;
    height = h;
  }

  public c.graph.Registry getNode() { return node; }
}
