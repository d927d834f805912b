package c.geom;

/** A point in world coordinates. */
public final class Coordinate {
  public final double x, y;

  public Coordinate(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
