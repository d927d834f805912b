/*
 * Paints a Graph2D zoomed and panned: paintComponent moves the origin to the component's middle,
 * scales, then shifts by minus the center, and toWorldX and toWorldY undo that mapping for pixel
 * positions. Drawables and drag targets are lists that callers add to and take from, and the
 * background painter can be swapped.
 */
package app.path;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;

/**
 * A view of a Graph2D: world point getCenter() shows at the middle of the component, at getScale().
 */
public class Viewport extends JComponent implements app.anim.Owner {
  private final Graph2D graph;
  private double scale = 1;
  private final Point2D.Double center = new Point2D.Double();
  private final List<Drawable> drawables = new ArrayList<>();
  final List<DragHandler> dragTargets = new ArrayList<>();
  private BackgroundPainter backgroundPainter = new BackgroundPainter(this);

  public Viewport(Graph2D graph) {
    this.graph = graph;
    graph.views.add(this);
  }

  public Graph2D getGraph() { return graph; }

  public double getScale() { return scale; }

  public void setScale(double scale) { this.scale = scale; }

  /**
   * A copy, so changing the returned point doesn't move the view.
   */
  public Point2D getCenter() { return (Point2D) center.clone(); }

  public void setCenter(double x, double y) { center.setLocation(x, y); }

  public void refresh() { repaint(); }

  public Dimension getViewSize() { return getSize(); }

  /**
   * Example: width 400, scale 2, center.x 10 and pixel 300 give 10 + (300 - 200) / 2 = 60.
   */
  public double toWorldX(int px) { return center.x + (px - getWidth() / 2.0) / scale; }

  public double toWorldY(int py) { return center.y + (py - getHeight() / 2.0) / scale; }

  public void addDrawable(Drawable d) { drawables.add(d); }

  public void removeDrawable(Drawable d) { drawables.remove(d); }

  public void addDragTarget(DragHandler h) { dragTargets.add(h); }

  public void removeDragTarget(DragHandler h) { dragTargets.remove(h); }

  public void setBackgroundPainter(BackgroundPainter painter) { backgroundPainter = painter; }

  /** Paints the background, the edges, the nodes and the drawables, in world coordinates. */
  protected void paintComponent(Graphics g0) {
    // Works on a copy so the transforms don't stay on the caller's graphics; the copy is disposed
    // at the end.
    Graphics2D g = (Graphics2D) g0.create();
    g.translate(getWidth() / 2.0, getHeight() / 2.0);
    g.scale(scale, scale);
    g.translate(-center.x, -center.y);
    // Covers the visible world area from the world point at pixel (0, 0); the size is rounded up
    // plus one so fractional pixels at the edge are painted too.
    backgroundPainter.paint(g, (int) toWorldX(0), (int) toWorldY(0), (int) Math.ceil(getWidth() / scale) + 1, (int) Math.ceil(getHeight() / scale) + 1);
    // Edges go first so nodes are painted over edge ends; edges without a realizer are skipped.
    for (c.graph.Edge e : graph.edges()) {
      if (graph.getRealizer(e) != null) graph.getRealizer(e).paint(g);
    }
    for (c.graph.Registry n : graph.nodes()) graph.getRealizer(n).paint(g);
    for (Drawable d : drawables) d.paint(g);
    g.dispose();
  }
}
