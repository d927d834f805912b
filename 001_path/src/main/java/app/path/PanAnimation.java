package app.path;

import java.awt.geom.Point2D;

import app.anim.Animation;
import app.anim.Owner;

/**
 * Animates view pan/zoom.
 */
class PanAnimation implements Animation
{
    /** The view being animated */
    Viewport viewport;
    /** The start point */
    Point2D startPoint;
    /** The start scale */
    double startScale;
    /** The target zoom */
    double targetZoom;
    /** The target point */
    Point2D targetPoint;

    /** 
     * Construct an animator.
     *
     *@param viewport the viewport to be animated
     *@param zoom the zoom factor
     *@param targetPoint the centre point
     */
    public PanAnimation(Viewport viewport, double zoom, Point2D targetPoint)
    {
        this.targetZoom = zoom;
        this.targetPoint = targetPoint;
        this.viewport = viewport;
    }

    // Implementation of Animation interface
    //
    /**
     * Return the animated viewport.
     */
    public Owner getOwner()
    {
        return viewport;
    }

    /**
     * Return the length of the the animation in milliseconds
     */
    public long getDuration()
    {
        // Every pan or zoom takes 500 milliseconds.
        return 500;
    }

    /**
     * Notify the animation that it is starting
     */
    public void captureStart()
    {
        // The start is captured when the animation starts, not when it is built, so it begins from
        // wherever the view is then.
        startScale = viewport.getScale();
        startPoint = viewport.getCenter();
    }

    /**
     * Animate the view
     *
     *@param t the fraction of the animation completed
     */
    public void interpolate(double t)
    {
        double u = 1.0 - t;

        // Linear blend: t = 0 gives the start, t = 1 gives targetZoom and targetPoint. Example:
        // scale 1 to 3 at t = 0.5 gives 2.
        viewport.setScale(u*startScale + t*targetZoom);
        viewport.setCenter(
            u*startPoint.getX() + t*targetPoint.getX(),
            u*startPoint.getY() + t*targetPoint.getY());
    }

    /**
     * Notify the animation that it has finished
     */
    public void finish()
    {
        // Nothing to do
    }
}
