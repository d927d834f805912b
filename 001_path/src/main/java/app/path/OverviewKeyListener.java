/*
 * Gives an overview keyboard navigation: keypad minus and plus zoom the overview's viewport out or
 * in by a factor of 1.25, and the arrow keys recenter it by half the visible width or height. Only
 * key presses act, typed and released keys are ignored, and the overview is fixed at construction.
 */
package app.path;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;

// A standard key event listener to provide keyboard navigation.
class OverviewKeyListener implements KeyListener
{
    public void keyPressed(KeyEvent e)
    {
        // The client property must be exactly Boolean.TRUE; a missing property, null or any other
        // value turns every key off.
        if (Boolean.TRUE.equals(overview.getClientProperty("Overview.AllowKeyboardNavigation")) == false) return;

        switch (e.getKeyCode()) {
            case KeyEvent.VK_SUBTRACT: // zoom out
                // Dividing here and multiplying below are inverses, so one zoom out undoes one
                // zoom in; e.g. scale 2 becomes 1.6, then 2 again.
                overview.viewport.setScale(overview.viewport.getScale() / 1.25d);
                overview.viewport.refresh();
                break;
            case KeyEvent.VK_ADD: // zoom in
                overview.viewport.setScale(overview.viewport.getScale() * 1.25d);
                overview.viewport.refresh();
                break;

            case KeyEvent.VK_LEFT: {
                Point2D dp = overview.viewport.getCenter();
                // View size is in pixels, so dividing by the scale converts it to model units;
                // e.g. width 400 at scale 2 shifts the center left by 100.
                overview.centerOn(dp.getX() - 0.5d*overview.viewport.getViewSize().getWidth()/overview.viewport.getScale(), dp.getY(), 0.5d);
                break;
            }
            case KeyEvent.VK_RIGHT: {
                Point2D dp = overview.viewport.getCenter();
                overview.centerOn(dp.getX() + 0.5d*overview.viewport.getViewSize().getWidth()/overview.viewport.getScale(), dp.getY(), 0.5d);
                break;
            }
            case KeyEvent.VK_UP: {
                Point2D dp = overview.viewport.getCenter();
                overview.centerOn(dp.getX(), dp.getY() - 0.5d*overview.viewport.getViewSize().getHeight()/overview.viewport.getScale(), 0.5d);
                break;
            }
            case KeyEvent.VK_DOWN: {
                Point2D dp = overview.viewport.getCenter();
                overview.centerOn(dp.getX(), dp.getY() + 0.5d*overview.viewport.getViewSize().getHeight()/overview.viewport.getScale(), 0.5d);
                break;
            }
        }
    }

    public void keyTyped(KeyEvent e)
    {
        // Ignore
    }

    public void keyReleased(KeyEvent e)
    {
        // Ignore
    }

    private final Overview overview;

    /**
     * Construct a controller for an overview.
     */
    OverviewKeyListener(Overview overview)
    {
        this.overview = overview;
    }
}
