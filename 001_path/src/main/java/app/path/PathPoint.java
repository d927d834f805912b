package app.path;

/** A bend point of an edge. */
public class PathPoint {
  final Canvas owner;
  private final double x, y;

  public PathPoint(Canvas owner, double x, double y) {
    this.owner = owner;
    this.x = x;
    this.y = y;
  }

  public double getX() { return x; }

  public double getY() { return y; }
}
