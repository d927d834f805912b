package app.path;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/** Turns a raw edge path (anchor to anchor) into the drawn one, cut where it leaves the nodes. */
final class CurveUtil {

  /** A straight path from start to end. */
  static byte calculateDirectPath(Edge edge, GeneralPath path, Point2D start, Point2D end) {
    GeneralPath raw = new GeneralPath();
    raw.moveTo(start.getX(), start.getY());
    raw.lineTo(end.getX(), end.getY());
    return calculatePath(edge, raw, path, start, end);
  }

  /**
   * Writes into fresh the part of built outside the two nodes, with the ends placed by the
   * anchors, and records them as the edge's source and target points. 0 if nothing is left.
   */
  static byte calculatePath(Edge edge, GeneralPath built, GeneralPath fresh, Point2D start, Point2D end) {
    List<Point2D> pts = new ArrayList<>();
    float[] c = Buffers.getInstance().coords;
    for (PathIterator it = built.getPathIterator(null, 1.0); !it.isDone(); it.next()) {
      it.currentSegment(c);
      pts.add(new Point2D.Double(c[0], c[1]));
    }
    Diagram sd = edge.getStartDiagram(), ed = edge.getEndDiagram();
    int i = 0, j = pts.size() - 1;
    while (i < j - 1 && sd.contains(pts.get(i + 1).getX(), pts.get(i + 1).getY())) i++;
    while (j > i + 1 && ed.contains(pts.get(j - 1).getX(), pts.get(j - 1).getY())) j--;
    fresh.reset();
    if (i >= j) return 0;
    Point2D sp = edge.sourcePoint, tp = edge.targetPoint;
    if (!edge.sourceAnchor.adjustEndPoint(sd, pts.get(i).getX(), pts.get(i).getY(), pts.get(i + 1).getX(), pts.get(i + 1).getY(), sp)) sp.setLocation(pts.get(i));
    if (!edge.targetAnchor.adjustEndPoint(ed, pts.get(j).getX(), pts.get(j).getY(), pts.get(j - 1).getX(), pts.get(j - 1).getY(), tp)) tp.setLocation(pts.get(j));
    fresh.moveTo(sp.getX(), sp.getY());
    for (int k = i + 1; k < j; k++) fresh.lineTo(pts.get(k).getX(), pts.get(k).getY());
    fresh.lineTo(tp.getX(), tp.getY());
    return 1;
  }
}
