/*
 * Binds one rectangle to a RectPainter so it acts as a Drawable; painting and bounds both go to
 * the owner with the stored rectangle.
 */
package app.path;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Paints a rectangle through its owner.
 */
class RectangleDrawable  implements Drawable {

	private final Rectangle2D rect;
	private final RectPainter owner;

	RectangleDrawable(RectPainter owner, Rectangle2D rect) {
		this.owner = owner;
		this.rect = rect;
	}

	public void paint(Graphics2D g2) {
		owner.paintRect(g2, rect);
	}

	public Rectangle getBounds()  {
		return owner.getRectBounds(rect);
	}

}
