package app.path;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * A simple Drawable implementation that paints specific shapes.
 */
public class ShapeStyle implements Drawable
{
  private Shape shape;
  private Color lineColor;
  private Color fillColor;
  private Stroke stroke;
  private Paint fillPaint;
  private Rectangle bounds;

  /**
   * Creates a new instance of ShapeStyle using the specified shape and fillColor.
   */
  public ShapeStyle(Shape shapeIn, Color fillColor) {
    this(shapeIn, fillColor, null);
  }

  /**
   * Creates a new instance of ShapeStyle using the specified shape, fillColor and lineColor.
   */
  public ShapeStyle(Shape shapeIn, Color fillColor, Color lineColor) {
    this(shapeIn, fillColor, null, lineColor, null);
  }

  /**
   * Creates a new instance of ShapeStyle using the specified shape, fillColor, fill paint, lineColor and stroke.
   */
  public ShapeStyle(Shape shapeIn, Color fillColor, Paint fillPaint, Color lineColor, Stroke stroke) {
    // The shape must be set before the stroke, since updateBounds reads it. setStroke then
    // recomputes the bounds with the stroke.
    this.setShape(shapeIn);
    this.setFillColor(fillColor);
    this.setPaint(fillPaint);
    this.setLineColor(lineColor);
    this.setStroke(stroke);
  }

  /**
   * Retrieves the bounds of this shape
   */
  public Rectangle getBounds() {
    return bounds;
  }

  /**
   * Renders this Drawable to the given graphics2D object.
   *
   * @see #getShape
   * @see #getFillColor
   * @see #getLineColor
   * @see #getStroke
   * @see #getPaint
   */
  public void paint(Graphics2D g) {
    // The saved paint, color and stroke are restored in finally, even if fill or draw throws.
    Paint oldPaint = g.getPaint();
    Color oldColor = g.getColor();
    Stroke oldStroke = g.getStroke();
    try {
      if (fillColor != null) {
        // Graphics2D.setColor also replaces the current paint, so the color is set first and a
        // given fillPaint then takes its place.
        if (fillColor != oldColor) g.setColor(fillColor);
        if (fillPaint != oldPaint) g.setPaint(fillPaint);
        g.fill(shape);
      }
      if (lineColor != null) {
        g.setColor(lineColor);

        // A null stroke leaves the graphics' current stroke in use.
        if (this.stroke != oldStroke && this.stroke != null) {
          g.setStroke(this.stroke);
        }
        g.draw(shape);
      }
    } finally {
      g.setPaint(oldPaint);
      g.setColor(oldColor);
      g.setStroke(oldStroke);
    }
  }

  /**
   * Returns the shape.
   */
  public Shape getShape() {
    return shape;
  }

  /**
   * Sets the shape.
   */
  public void setShape(Shape shape) {
    // Reads the bounds before storing the shape, so a null shape throws NullPointerException.
    bounds = shape.getBounds();
    this.shape = shape;
    updateBounds();
  }

  /**
   * Updates the bounds rectangle
   */
  public void updateBounds() {
    boolean fallThrough = Diagram.fallThroughMode;
    if (this.stroke instanceof BasicStroke) {
      // The line width is rounded up and added on every side. Example: bounds (0,0,10,20) with
      // width 1.5 becomes (-2,-2,14,24).
      int width = (int)Math.ceil((double)((BasicStroke)this.stroke).getLineWidth());
      this.bounds = this.shape.getBounds();
      this.bounds.x -= width;
      this.bounds.y -= width;
      this.bounds.width += 2 * width;
      this.bounds.height += 2 * width;
      if (!fallThrough) {
        return;
      }
    }

    if (this.stroke != null) {
      // Other strokes use the bounds of the stroked outline.
      Shape stroked = this.stroke.createStrokedShape(this.shape);
      this.bounds = stroked.getBounds();
      if (!fallThrough) {
        return;
      }
    }

    this.bounds = this.shape.getBounds();
  }

  /**
   * Returns the fill color of this shape.
   */
  public Color getFillColor() {
    return fillColor;
  }

  /**
   * Sets the fill color of this shape.
   */
  public void setFillColor(Color fillColor) {
    this.fillColor = fillColor;
  }

  /**
   * Returns the line color of this shape.
   */
  public Color getLineColor() {
    return lineColor;
  }

  /**
   * Sets the line color of this shape.
   */
  public void setLineColor(Color lineColor) {
    this.lineColor = lineColor;
  }

  /**
   * Returns the stroke used to render the outline of this shape.
   */
  public Stroke getStroke() {
    return stroke;
  }

  /**
   * Sets the stroke used to render the outline of this shape.
   */
  public void setStroke(Stroke stroke) {
    this.stroke = stroke;
    updateBounds();
  }

  /**
   * Returns the paint used to fill the area of the shape.
   */
  public Paint getPaint() {
    return this.fillPaint;
  }

  /**
   * Sets the paint used to fill the area of the shape.
   */
  public void setPaint(Paint paint) {
    this.fillPaint = paint;
  }
}
