package app.path;

/** Edge handler: the bend handler that adds, picks and removes an edge's bend points. */
public interface nI {
  int getDefaultValue(Canvas canvas);

  PathPoint addPoint(Canvas canvas, Path path, double x, double y, PathPoint defaultPoint, int value);

  void insertPoint(Canvas canvas, Path path, PathPoint point, PathPoint defaultPoint, int value);

  PathPoint pickPoint(Canvas canvas, Path path, double x, double y);

  void dragPoint(Canvas canvas, Path path, PathPoint point, double x, double y);

  PathPoint removePoint(Canvas canvas, Path path, PathPoint point);
}
