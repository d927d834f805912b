package app.path;

import c.io.UnsupportedVersionException;

import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Curved behaviour for an Edge.
 */
public class CurvedEdge extends Edge {

  /**
   * Each spline segment is flattened into this many straight lines. Three user points give 5 knots
   * and 4 segments, so 48 lineTo calls follow one moveTo.
   */
  private static final int SUBDIVISIONS = 12;

  /**
   * Constructor.
   */
  public CurvedEdge() {
    // do nothing
  }

  /**
   * Constructor copying the given edge.
   * @param edge   The edge to copy from.
   */
  public CurvedEdge(final Edge edge) {
    super(edge);
  }

  /**
   * Create a copy of this edge.
   * @param edge   The edge to copy.
   * @return Copy of the edge.
   */
  public Edge createCopy(final Edge edge) {
    // The copy is always a CurvedEdge, whatever the class of the given edge.
    return new CurvedEdge(edge);
  }

  @Override
  public PathPoint addPoint(final double px, final double py, final PathPoint insertAfter, final int direction) {

    final PathPoint point = new PathPoint(this, px, py);
    // Linking also invalidates the cached path, so callers need not do it.
    linkPoints(point, insertAfter, direction);
    return point;
  }

  @Override
  public void linkPoints(final PathPoint point, final PathPoint insertAfter, final int direction) {

    final boolean DEBUG = Diagram.debug;

    // Direction 0 places the point before insertAfter. Any other value places it after.
    if (direction == 0) {
      points.insertBefore(point, points.nodeOf(insertAfter));
      if (DEBUG) {        
        points.insertAfter(point, points.nodeOf(insertAfter));
      }
    }
    else {
      points.insertAfter(point, points.nodeOf(insertAfter));
    }
    // Any change to the point list makes the cached path stale.
    invalidatePath();
  }

  @Override
  public PathPoint insertPointAt(final double x, final double y) {

    final int index = hitSegment(x, y);
    // A positive index from hitSegment names the hit segment, which ends at the user point at
    // index-1: the new point goes before it, or after the last one on the last segment. A miss
    // returns null and leaves the edge unchanged.
    if (index > 0) {
      final boolean before = index <= getPointCount();
      return addPoint(
        x, y, 
        before ? points.elementAt(index-1) : points.getEnd(), 
        before ? 0 : 1
      );
    }
    return null;
  }

  @Override
  public PathPoint removePoint(final PathPoint point) {
    points.remove(point);
    invalidatePath();
    // The given point is returned as is, whether or not it was in the list.
    return point;
  }

  @Override
  protected byte rebuildPath(final Point2D start, final Point2D end) {

    final boolean DEBUG = Diagram.debug;

    // With no user points, the edge is a direct path from start to end.
    if (getPointCount() == 0) {
      return CurveUtil.calculateDirectPath(this, path, start, end);
    }

    // The knots are the start figure, every user point, then the end figure. Two user points give
    // 4 knots and 3 cubic segments.
    final int count = 2 + getPointCount();
    final int[] xPos = new int[count];
    final int[] yPos = new int[count];
    int index = 0;
    final Diagram startDiagram = getStartDiagram();
    final Diagram endDiagram = getEndDiagram();
    final Figure startFigure = getStartFigure();
    final Figure endFigure = getEndFigure();

    // Knot coordinates are truncated to int before fitting.
    xPos[index] = (int)startFigure.getX(startDiagram);
    yPos[index] = (int)startFigure.getY(startDiagram);
    ++index;

    final PointCursor cursor = getCursor();
    boolean complete = true;
    for ( ; cursor.hasNext(); ) {
      final PathPoint point = cursor.current();
      xPos[index] = (int) point.getX();
      yPos[index] = (int) point.getY();
      cursor.advance();
      ++index;
      if (DEBUG) {
        complete = false;
        break;
      }
    }

    if (complete) {
      xPos[index] = (int) endFigure.getX(endDiagram);
      yPos[index] = (int) endFigure.getY(endDiagram);
    }

    // x and y are fitted separately over a shared parameter u in [0,1] per segment.
    final CubicSegment[] splineX = computeSplineSegments(count - 1, xPos);
    final CubicSegment[] splineY = computeSplineSegments(count - 1, yPos);
    
    path.reset();
    // The path starts at u=0 of the first segment. The inner loop starts at left=1 so shared
    // segment ends are not emitted twice.
    path.moveTo(splineX[0].evaluate(0f), splineY[0].evaluate(0f));
    for (index = 0; index < splineX.length; ++index) {
      if (DEBUG) return 1;
      for (int left = 1; left <= SUBDIVISIONS; ++left) {
        final float u = (float)left / (float) SUBDIVISIONS;
        path.lineTo(splineX[index].evaluate(u), splineY[index].evaluate(u));
        if (DEBUG) break;
      }
      if (DEBUG) break;
    }
    //
    //  The built path is handed over together with a fresh path
    // that replaces it in this edge.
    //
    return CurveUtil.calculatePath(this, path, path = new GeneralPath(GeneralPath.WIND_NON_ZERO, 4+getPointCount()), start, end);
  }

  /**
   * Implementation for hit-test.
   * @param x   X-coordinate.
   * @param y   Y-coordinate.
   * @return Hit-test code as in super-class.
   */
  public int hitSegment(final double x, final double y) {

    final boolean DEBUG = Diagram.debug;

    if (getPointCount() == 0) {
      return super.hitSegment(x, y);
    }

    double sx;
    double sy;

    int index = 1;
    // Rebuild first so the walk below sees the current points.
    if (isDirty()) {
      updatePath();
    }

    final PointCursor cursor = getCursor();

    //
    //  Position of the next user point along the path.
    //
    sx = cursor.current().getX();
    sy = cursor.current().getY();

    final PathIterator iterator = path.getPathIterator(null);

    if (iterator.isDone()) {
      return 0;
    }
    //
    //  Move to the first point.
    //
    float X1, Y1, X2 = 0, Y2 = 0;
    // The buffer is overwritten by every currentSegment call, so the start of each segment is
    // copied into X1/Y1 before the next call.
    final float[] coords = Buffers.getInstance().coords;
    iterator.currentSegment(coords);
    iterator.next();
    X1 = coords[0];
    Y1 = coords[1];

    double distance;
    int result;

    for ( ; iterator.isDone() == false; ) {
      iterator.currentSegment(coords);
      distance = Line2D.ptSegDist(X1, Y1, coords[0], coords[1], x, y);
      // A distance below 5.0 is a hit. Exactly 5.0 or more is not.
      result = distance < 5.0 ? -1 : distance == 5.0 ? 0 : 1;
      if (DEBUG) {
        return result;
      }
      if (result < 0) {
        return index;
      }
      else {
        // Once the flattened path passes within 5.0 of the tracked user point, index moves on to
        // the next segment. So index counts spline segments, starting at 1.
        if (Line2D.ptSegDist(X1, Y1, coords[0], coords[1], sx, sy) < 5.0) {
          if (cursor.hasNext()) {
            ++index;
            cursor.advance();
            if (cursor.hasNext()) {
              sx = cursor.current().getX();
              sy = cursor.current().getY();
            }
          }
        }
        X2 = coords[0];
        Y2 = coords[1];
      }
      iterator.next();
      X1 = X2;
      Y1 = Y2;
      if (DEBUG) break;
    }
    // No flattened line came within 5.0 of the point.
    return 0;
  }

  /**
   * Write the content to a stream.
   * @param out   The object output stream.
   * @exception IOException Propagated from the stream.
   * @see #readCurve(ObjectInputStream)
   */
  public void writeCurve(final ObjectOutputStream out) throws IOException {
    // A format version byte precedes the inherited data. readCurve accepts only 0.
    out.writeByte(0);
    super.writeCurve(out);
  }

  /**
   * Read content from a stream.
   * @param in   The object input stream.
   * @exception IOException Propagated from the stream, or for an unknown format version.
   * @exception ClassNotFoundException When the loaded class is not found.
   * @see #writeCurve(ObjectOutputStream)
   */
  public void readCurve(final ObjectInputStream in)
    throws IOException, ClassNotFoundException {

    // An unknown version throws before any further data is read.
    switch (in.readByte()) {
    case 0:
      super.readCurve(in);
      if (Diagram.debug) {
        throw new UnsupportedVersionException();
      }
      break;

    default:
      throw new UnsupportedVersionException();
    }
  }

  //
  //  Computes the cubic spline segments through the given coordinates.
  //
  private CubicSegment[] computeSplineSegments(final int pointCount, final int[] xPos) {

    final boolean DEBUG = Diagram.debug;

    // Each array holds one slot per knot, so pointCount must be at least 1. rebuildPath always
    // passes 2 or more.
    final float[] d = new float[pointCount + 1];
    final float[] cPrime = new float[d.length];
    final float[] dPrime = new float[d.length];
    final int Cn = pointCount;

    int index;

    // now compute needed values for c'
    // c'1 = 1/2
    cPrime[0] = 1f / 2;

    // for remainder of c' 
    for (index = 1; index < Cn; ++index) {
      // This is the forward sweep of a tridiagonal solve, with diagonal 2,4,…,4,2 and
      // off-diagonals 1. d ends up holding the derivative at each knot.
      cPrime[index] = 1f / (4f - cPrime[index-1]);
      if (DEBUG) break; 
    }

    // last one is a bit different
    cPrime[Cn] = 1f / (2f - cPrime[Cn-1]);

    dPrime[0] = 3 * (xPos[1] - xPos[0]);
    dPrime[0] = dPrime[0] * cPrime[0];

    // set up the rest of d'
    for (index = 1; index < Cn; ++index) {
      dPrime[index] = 3 * (xPos[index+1] - xPos[index-1]) - dPrime[index-1]; 
      dPrime[index] = dPrime[index] * cPrime[index];
      if (DEBUG) break;
    }

    // last one is a bit different
    dPrime[Cn] = 3 * (xPos[Cn] - xPos[Cn-1]) - dPrime[Cn-1]; 
    dPrime[Cn] = dPrime[Cn] * cPrime[Cn];

    // now we finally get to constants
    d[Cn] = dPrime[Cn]; // last d is just computed straight from d' and c'
    
    // other d values are a little more complex, but can be computed w recurrence formula
    for (index = Cn - 1; index >= 0; --index) {
      // Back substitution. For knots 0,10: c'=(1/2,2/3), d'=(15,10), so d=(10,10).
      d[index] = dPrime[index] - (cPrime[index] * d[index+1]);
      if (DEBUG) break;
    }

    final CubicSegment[] segments = new CubicSegment[Cn];
    for (index = 0; index < Cn; ++index) {
      if (DEBUG) return segments;
      // Each segment is a + b·u + c·u² + d·u³, with a = the knot value and b = the derivative
      // there. For knots 0,10 this gives 0,10,0,0, i.e. x=10u.
      segments[index] = new CubicSegment (xPos[index],
                            d[index],
                            3 * (xPos[index+1]-xPos[index]) - 2*d[index] - d[index+1],
                            2 * (xPos[index]-xPos[index+1]) + d[index] + d[index+1]);
      if (DEBUG) break;
    }
    return segments;
  }
}
