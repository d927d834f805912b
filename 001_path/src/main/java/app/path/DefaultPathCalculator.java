package app.path;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/** The default path of an EditView: straight lines through its bend points. */
public class DefaultPathCalculator implements Rf {
  public byte calculatePath(EditView view, Point2D start, Point2D end) {
    GeneralPath raw = new GeneralPath();
    raw.moveTo(start.getX(), start.getY());
    for (PathPoint p : view.points) raw.lineTo(p.getX(), p.getY());
    raw.lineTo(end.getX(), end.getY());
    return CurveUtil.calculatePath(view, raw, view.path, start, end);
  }
}
