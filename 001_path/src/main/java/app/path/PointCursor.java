package app.path;

import java.util.List;

/** Walks the bend points of an edge: hasNext tells whether there is a current point. */
public class PointCursor {
  private final List<PathPoint> points;
  private int i;

  PointCursor(List<PathPoint> points) {
    this.points = points;
  }

  public boolean hasNext() { return i < points.size(); }

  public PathPoint current() { return points.get(i); }

  public void advance() { i++; }
}
