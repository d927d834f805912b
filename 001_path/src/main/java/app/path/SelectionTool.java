package app.path;

/**
 * A tool that adds, inserts and removes path points.
 *
 */
public class SelectionTool implements Tool
{
    /*
     * @see Tool#getDefaultValue(Canvas)
     */
    public int getDefaultValue(Canvas canvas)
    {
        // 0 makes insertPoint place new points before the default point.
        return 0;
    }

    /*
     * @see Tool#addPoint(Canvas, Path, double, double, PathPoint, int)
     */
    public PathPoint addPoint(Canvas canvas, Path path, 
        double x, double y, PathPoint defaultPoint, int value)
    {
        PathPoint point = new PathPoint(canvas, x, y);

        insertPoint(canvas, path, point, defaultPoint, value);

        return point;
    }

    /*
     * @see Tool#insertPoint(Canvas, Path, PathPoint, PathPoint, int)
     */
    public void insertPoint(Canvas canvas, Path path, 
        PathPoint point, PathPoint defaultPoint, int value)
    {
        // A value of 0 inserts before defaultPoint; any other value inserts after it.
        if (value == 0) {
            // The start and end points use the path's start and end indices instead of positionOf.
            if (path.size() > 0 && defaultPoint == path.getStart( )) {
                path.insertBefore(point, path.getStartIndex( ));                       
            } else {
                path.insertBefore(point, path.positionOf(defaultPoint));
            }
        } else {
            if (path.size() > 0 && defaultPoint == path.getEnd( )) {
                path.insertAfter(point, path.getEndIndex( ));
            } else {
                path.insertAfter(point, path.positionOf(defaultPoint));
            }
        }
        canvas.pathChanged( );
    }

    /*
     * @see Tool#pickPoint(Canvas, Path, double, double)
     */
    public PathPoint pickPoint(Canvas canvas, Path path, double x, double y)
    {
        // The index is treated as one-based: 0 or a value past the path size means no point was
        // hit.
        int i = canvas.findPointIndex(x, y);

        // Insert a new point next to the point that was hit
        if (i > 0 && i <= path.size( )) {
            // The new point is inserted after the hit point, at index i - 1.
            return addPoint(canvas, path, x, y, path.pointAt(i - 1), 1);
        }

        // Otherwise let the canvas supply the point
        return canvas.newPoint(x, y);
    }

    /*
     * @see Tool#dragPoint(Canvas, Path, PathPoint, double, double)
     */
    public void dragPoint(Canvas canvas, Path path, 
        PathPoint point, double x, double y)
    {
        // Do nothing
    }

    /*
     * @see Tool#removePoint(Canvas, Path, PathPoint)
     */
    public PathPoint removePoint(Canvas canvas, Path path, PathPoint point)
    {
        // The removed point is returned to the caller.
        path.remove(point);

        canvas.pathChanged( );

        return point;
    }
}
