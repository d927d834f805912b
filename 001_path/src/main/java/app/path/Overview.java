package app.path;

import java.awt.geom.Point2D;
import javax.swing.JComponent;

/**
 * A small component steering a viewport; with the client property
 * "Overview.AllowKeyboardNavigation" set to TRUE, + and - zoom it and the arrow keys pan it.
 */
public class Overview extends JComponent {
  final Viewport viewport;

  public Overview(Viewport viewport) {
    this.viewport = viewport;
    setFocusable(true);
    addKeyListener(new OverviewKeyListener(this));
  }

  /** Pans the viewport to (x, y) in an animation; the third value (0.5 from the keys) is not used. */
  void centerOn(double x, double y, double unused) {
    app.anim.Animator.play(new PanAnimation(viewport, viewport.getScale(), new Point2D.Double(x, y)));
  }
}
