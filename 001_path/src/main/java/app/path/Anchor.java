package app.path;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * An edge end: a point relative to the centre of its node.
 */
public class Anchor implements Figure {
  /** The edge this anchor belongs to. */
  Edge link;
  private double relX, relY;

  public Anchor() {
  }

  public Anchor(Anchor anchor) {
    relX = anchor.relX;
    relY = anchor.relY;
  }

  public Anchor copy() {
    return new Anchor(this);
  }

  public double getX(Diagram diagram) { return diagram.getCenterX() + relX; }

  public double getY(Diagram diagram) { return diagram.getCenterY() + relY; }

  public double getRelativeX() { return relX; }

  public double getRelativeY() { return relY; }

  /** The edge's path must be rebuilt. */
  void fireChanged() {
    if (link != null) link.invalidatePath();
  }

  /** The end point of the line from (x0, y0) inside the node to (x1, y1): where it leaves the node. */
  public boolean adjustEndPoint(Diagram diagram, double x0, double y0, double x1, double y1, Point2D dp) {
    return diagram.clipLine(x0, y0, x1, y1, dp);
  }

  public void paint(Graphics2D g, Diagram diagram) {
    g.setColor(Color.black);
    g.fill(new Rectangle2D.Double(getX(diagram) - 2, getY(diagram) - 2, 4, 4));
  }

  public void writeState(ObjectOutputStream out) throws IOException {
    out.writeDouble(relX);
    out.writeDouble(relY);
  }

  public void readState(ObjectInputStream in) throws IOException, ClassNotFoundException {
    relX = in.readDouble();
    relY = in.readDouble();
    fireChanged();
  }
}
