package app.path;

import java.util.ArrayList;

/** The bend points of an edge, in order from source to target; positions are list indices. */
public class Path extends ArrayList<PathPoint> {

  public PathPoint getStart() { return isEmpty() ? null : get(0); }

  public PathPoint getEnd() { return isEmpty() ? null : get(size() - 1); }

  public int getStartIndex() { return 0; }

  public int getEndIndex() { return size() - 1; }

  /** The position of the point, -1 if it is not in the path. */
  public int positionOf(Object point) { return indexOf(point); }

  public int nodeOf(Object point) { return indexOf(point); }

  /** Inserts before the position; a missing position (-1) appends. */
  public void insertBefore(PathPoint point, int pos) { add(pos < 0 ? size() : pos, point); }

  /** Inserts after the position; a missing position (-1) puts the point first. */
  public void insertAfter(PathPoint point, int pos) { add(pos + 1, point); }

  public PathPoint pointAt(int i) { return get(i); }

  public PathPoint elementAt(int i) { return get(i); }
}
