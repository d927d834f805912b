package app.path;

/** The edge as its bend handler sees it (implemented by Edge). */
public interface Canvas {
  /** The 1-based index of the bend point at (x, y), 0 if none is there. */
  int findPointIndex(double x, double y);

  /** A new point of this edge, not yet linked into its path. */
  PathPoint newPoint(double x, double y);

  void pathChanged();
}
