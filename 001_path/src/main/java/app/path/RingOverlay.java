/*
 * Paints concentric circles around the centre of the target's diagram on top of the inherited
 * background. With no radii it outlines fixed circles; otherwise it draws each listed radius from
 * the last index down, filled with a colour blended between startColor and endColor when both are
 * set, or outlined in black.
 */
package app.path;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Vector;

public class RingOverlay extends BackgroundPainter {
	
	c.graph.Registry target;
	Vector radii;
	Color startColor, endColor, borderColor;
	
	public RingOverlay(Viewport vp) {
		this(vp, Color.white);
	
	}
	
	public RingOverlay(Viewport vp, Color startColor) {
		super(vp);
		// The colour goes to the inherited setColor; the startColor field used for ring fills is
		// set only through setColors.
		setColor(startColor);
		radii = new Vector(10);
	}
	
	public void addRadius(double r) {
		radii.add(new Double(r));
	}
	
	public void setRadii(Vector v) {
		radii = v;
	}
	
	/**
	 * add <code>ringNumber</code>+1 rings starting with
	 * <code>step</code> radius.
	 * @param ringNumber
	 * @param step
	 */
	public void addRings(int ringNumber, int step) {
		// Adds ringNumber+1 evenly spaced radii; ringNumber 2 with step 50 adds 50, 100 and 150.
		int i=0;
		while (i<=ringNumber) {
			addRadius((i + 1) * step);
			i++;
		}
	}
	
	public void setColors(Color startColor, Color endColor) {
		this.startColor = startColor;
		this.endColor = endColor;
	}
	
	public void setTarget(c.graph.Registry n) {
		target = n;
	}
	
	public void paint(Graphics2D g, int x, int y, int width, int height) {
		super.paint(g, x, y, width, height);
		// Without a target, or one whose getOwner is null, only the background is painted.
		if (target == null
			|| target.getOwner() == null)
			return;
		
		g.setColor(Color.black);
		Diagram diagram = view.getGraph().getDiagram(target);
		int x0 = (int)diagram.getCenterX();
		int y0 = (int)diagram.getCenterY();

		if (radii.size() == 0) {
			// Here r is a diameter, so subtracting r/2 centres nine outlines with diameters 100 to
			// 900.
			for(int r=100;r<1000;r+=100) {
					g.drawOval(
						x0 -(r/2),
						y0 -(r/2),
						r,
						r);
			}	
			return;
		}
		
		// Going from the last index down means the first radii are painted last; with ascending
		// radii the smaller fills cover the larger ones and every ring stays visible.
		int i = radii.size()-1;
		while (i >= 0) {
			int r = (int)((Double) radii.get(i)).doubleValue();
			if (startColor != null && endColor != null) {
				double delta = 0;
				if (radii.size() != 1) {
					// Index 0 gets startColor and the last index endColor; with three radii from
					// white to black, index 1 has delta 0.5 and truncates to (127,127,127). A
					// single radius keeps delta 0 and uses startColor.
					delta = i / (double)(radii.size()-1);
				}
				int red = (int)(delta * endColor.getRed() + (1-delta) * startColor.getRed());
				int green = (int)(delta * endColor.getGreen() + (1-delta) * startColor.getGreen());
				int blue = (int)(delta * endColor.getBlue() + (1-delta) * startColor.getBlue());

				Color color = new Color(red, green, blue);
				g.setColor(color);
				g.fillOval(
					x0 -r,
					y0 -r,
					2 * r,
					2 * r);
			} else {
				g.setColor(Color.black);
				g.drawOval(
					x0 -r,
					y0 -r,
					2 * r,
					2 * r);
			}
			i--;
		}
	}

}
