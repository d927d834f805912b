package app.path;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The visual of a graph edge: its bend points, its two anchors and the path drawn between the
 * nodes.
 */
public abstract class Edge implements Canvas {
  final Path points = new Path();
  GeneralPath path = new GeneralPath();
  private boolean dirty = true;
  Anchor sourceAnchor = new Anchor(), targetAnchor = new Anchor();
  Diagram startDiagram, endDiagram;
  Point2D sourcePoint = new Point2D.Double(), targetPoint = new Point2D.Double();

  protected Edge() {
    sourceAnchor.link = targetAnchor.link = this;
  }

  protected Edge(Edge edge) {
    for (PathPoint p : edge.points) points.add(new PathPoint(this, p.getX(), p.getY()));
    sourceAnchor = edge.sourceAnchor.copy();
    targetAnchor = edge.targetAnchor.copy();
    sourceAnchor.link = targetAnchor.link = this;
  }

  public abstract PathPoint addPoint(double x, double y, PathPoint insertAfter, int direction);

  public abstract void linkPoints(PathPoint point, PathPoint insertAfter, int direction);

  public abstract PathPoint removePoint(PathPoint point);

  /** Builds {@link #path} from start to end through the bend points. */
  protected abstract byte rebuildPath(Point2D start, Point2D end);

  /** Adds a bend on the segment hit at (x, y); segment k runs into bend k. Null on a miss. */
  public PathPoint insertPointAt(double x, double y) {
    int index = hitSegment(x, y);
    if (index <= 0) return null;
    return index <= getPointCount() ? addPoint(x, y, points.elementAt(index - 1), 0) : addPoint(x, y, points.getEnd(), 1);
  }

  /** The 1-based straight segment (start, bends, end) passing within 5 of (x, y), 0 if none. */
  public int hitSegment(double x, double y) {
    double px = sourceAnchor.getX(startDiagram), py = sourceAnchor.getY(startDiagram);
    for (int i = 0; i <= points.size(); i++) {
      double qx = i < points.size() ? points.get(i).getX() : targetAnchor.getX(endDiagram);
      double qy = i < points.size() ? points.get(i).getY() : targetAnchor.getY(endDiagram);
      if (Line2D.ptSegDist(px, py, qx, qy, x, y) < 5.0) return i + 1;
      px = qx;
      py = qy;
    }
    return 0;
  }

  public int findPointIndex(double x, double y) {
    for (int i = 0; i < points.size(); i++) {
      if (Point2D.distance(points.get(i).getX(), points.get(i).getY(), x, y) < 5.0) return i + 1;
    }
    return 0;
  }

  public PathPoint newPoint(double x, double y) { return new PathPoint(this, x, y); }

  public void pathChanged() { invalidatePath(); }

  public int getPointCount() { return points.size(); }

  public void invalidatePath() { dirty = true; }

  public boolean isDirty() { return dirty; }

  public void updatePath() {
    Point2D start = new Point2D.Double(sourceAnchor.getX(startDiagram), sourceAnchor.getY(startDiagram));
    Point2D end = new Point2D.Double(targetAnchor.getX(endDiagram), targetAnchor.getY(endDiagram));
    rebuildPath(start, end);
    dirty = false;
  }

  public PointCursor getCursor() { return new PointCursor(points); }

  public Diagram getStartDiagram() { return startDiagram; }
  public Diagram getEndDiagram() { return endDiagram; }
  public Diagram getSourceDiagram() { return startDiagram; }
  public Diagram getTargetDiagram() { return endDiagram; }
  public Figure getStartFigure() { return sourceAnchor; }
  public Figure getEndFigure() { return targetAnchor; }
  public Anchor getSourceAnchor() { return sourceAnchor; }

  /** Where the drawn path meets the source node, as of the last path update. */
  public Point2D getSourcePoint() { return sourcePoint; }
  public Point2D getTargetPoint() { return targetPoint; }

  /** Whether anchors are drawn besides their icons (off). */
  public boolean isAnchorShown() { return false; }

  public void paint(Graphics2D g) {
    if (dirty) updatePath();
    g.setColor(Color.black);
    g.draw(path);
    sourceAnchor.paint(g, startDiagram);
    targetAnchor.paint(g, endDiagram);
  }

  public void writeCurve(ObjectOutputStream out) throws IOException {
    out.writeInt(points.size());
    for (PathPoint p : points) {
      out.writeDouble(p.getX());
      out.writeDouble(p.getY());
    }
    sourceAnchor.writeState(out);
    targetAnchor.writeState(out);
  }

  public void readCurve(ObjectInputStream in) throws IOException, ClassNotFoundException {
    points.clear();
    for (int n = in.readInt(); n > 0; n--) points.add(new PathPoint(this, in.readDouble(), in.readDouble()));
    sourceAnchor.readState(in);
    targetAnchor.readState(in);
    invalidatePath();
  }
}
