/*
 * Presents a Drawable as a Renderable: drawInto and paint both forward to the drawable's paint,
 * and getBounds returns its bounds.
 */
package app.path;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class DrawableAdapter implements Renderable {

	private final Drawable drawable;

	DrawableAdapter(Drawable drawable) {
		this.drawable = drawable;
	}

	public void drawInto(Graphics2D g) {
		drawable.paint(g);
	}

	public void paint(Graphics2D g) {
		drawable.paint(g);
	}

	public Rectangle getBounds() {
		return drawable.getBounds();
	}

}
