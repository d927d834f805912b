/*
 * Exercises the library end to end: edge handler sets in EditView's registry, node configurations
 * in ConfigFields' registry, PortAdapter, CurvedEdge bends with their stream format, SelectionTool
 * picking, ShapeStyle fills and ToggleStateCommand undo. Painting checks draw into a small image
 * and compare pixels masked to their RGB bits.
 */
package app.path;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class NodesAndEdgesTest {

  private static BufferedImage image(java.util.function.Consumer<Graphics2D> painter) {
    // The image starts black, so a pixel reading 0 was not painted.
    BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    painter.accept(g);
    g.dispose();
    return img;
  }

  /** Two nodes 200 apart on the x axis joined by the given edge visual. */
  private static Graph2D joined(Edge edge) {
    Graph2D graph = new Graph2D();
    Diagram a = new Diagram(), b = new Diagram();
    // a at (0, 0) and b at (200, 0), so bends on y = 0 lie on the straight line between them.
    b.setCenter(200, 0);
    a.setCenter(0, 0);
    graph.createEdge(graph.createNode(a), graph.createNode(b), edge);
    return graph;
  }

  @Test
  void handlerSetIsRegisteredAndAttachedToAnEdge() {
    ConfigRegistry registry = EditView.getRegistry();
    EditView[] installed = new EditView[1];
    // Records the view it is given, to show that attach installs the handler.
    ck installer = view -> installed[0] = view;
    // Starts from the default handlers so only ck is replaced; the bend handler stays a
    // SelectionTool, as checked below.
    Map handlers = registry.defaultHandlers();
    handlers.put(ck.class, installer);
    registry.register("traced", handlers);

    EditView view = new EditView();
    registry.attach(view, "traced");
    assertSame(view, installed[0]);
    assertSame(installer, registry.lookup("traced", ck.class));
    assertTrue(registry.lookup("traced", nI.class) instanceof SelectionTool);
    assertTrue(registry.getContextNames().contains("traced"));

    // A map without a path calculator and then one without a bend handler are each rejected with
    // their own message.
    Map noCalculator = new HashMap();
    noCalculator.put(nI.class, new SelectionTool());
    assertEquals("Need PathCalculator instance!",
      assertThrows(IllegalArgumentException.class, () -> registry.register("x", noCalculator)).getMessage());
    Map noBendHandler = new HashMap();
    noBendHandler.put(Rf.class, new DefaultPathCalculator());
    assertEquals("Need BendHandler instance!",
      assertThrows(IllegalArgumentException.class, () -> registry.register("x", noBendHandler)).getMessage());
    // A rejected map registers no context.
    assertFalse(registry.getContextNames().contains("x"));
  }

  @Test
  void nodeConfigurationIsRegisteredAndApplied() {
    ConfigRegistry2 registry = ConfigFields.getRegistry();
    cD painter = (f, g) -> { g.setColor(Color.red); g.fill(new Rectangle2D.Double(f.getX(), f.getY(), f.getWidth(), f.getHeight())); };
    Map config = registry.createMap();
    config.put(cD.class, painter);
    // Runs when the configuration is applied, so the fields get a 10 by 10 size.
    config.put(_F.class, (_F) f -> f.setSize(10, 10));
    registry.register("small red", config);

    ConfigFields fields = new ConfigFields();
    registry.applyConfig(fields, "small red");
    assertEquals(10, fields.getWidth());
    assertSame(painter, registry.valueFor("small red", cD.class));
    BufferedImage img = image(fields::paint);
    // The red square drawn from the fields' bounds covers (5, 5) but not (15, 15).
    assertEquals(0xff0000, img.getRGB(5, 5) & 0xffffff);
    assertEquals(0, img.getRGB(15, 15) & 0xffffff);
    assertThrows(IllegalArgumentException.class, () -> registry.applyConfig(fields, "unknown"));
  }

  @Test
  void portAdapterHitTestsAndPaintsThePortFrame() {
    Map config = new HashMap();
    config.put(MC.class, (MC) (f, x, y) -> new Rectangle2D.Double(f.getX(), f.getY(), f.getWidth(), f.getHeight()).contains(x, y));
    config.put(cD.class, (cD) (f, g) -> { g.setColor(Color.blue); g.fill(new Rectangle2D.Double(f.getX(), f.getY(), f.getWidth(), f.getHeight())); });
    PortAdapter adapter = new PortAdapter(config);
    // The constructor filled the Jf slot that the map lacked.
    assertTrue(config.get(Jf.class) instanceof DefaultImplementation);

    Port port = new Port(new Rectangle2D.Double(10, 10, 4, 4));
    // The frame spans 10 to 14 on both axes: (12, 12) is inside, (5, 5) outside.
    assertTrue(adapter.contains(port, 12, 12));
    assertFalse(adapter.contains(port, 5, 5));
    BufferedImage img = image(g -> adapter.paint(port, g));
    assertEquals(0x0000ff, img.getRGB(12, 12) & 0xffffff);
    assertEquals(0, img.getRGB(5, 5) & 0xffffff);
    // With no Jn in the map, the intersection test throws.
    assertThrows(IllegalStateException.class, () -> adapter.intersects(port, 0, 0, 1, 1, new Point2D.Double()));
  }

  @Test
  void curvedEdgeInsertsBendsOnFirstAndLastSegmentAndIsWrittenAndReadBack() throws Exception {
    CurvedEdge edge = new CurvedEdge();
    joined(edge);
    PathPoint middle = edge.addPoint(100, 0, null, 1);
    // 50 falls on the segment before the middle bend and 150 on the one after, giving the order
    // first, middle, last.
    PathPoint first = edge.insertPointAt(50, 0);
    PathPoint last = edge.insertPointAt(150, 0);
    assertEquals(java.util.List.of(first, middle, last), edge.points);

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      edge.writeCurve(out);
    }
    CurvedEdge read = new CurvedEdge();
    // Reading restores the count and the x positions written above.
    read.readCurve(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    assertEquals(3, read.getPointCount());
    assertEquals(50, read.points.get(0).getX());
    assertEquals(150, read.points.get(2).getX());

    bytes.reset();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      // A stream holding only the byte 1 is rejected as an unsupported version.
      out.writeByte(1);
    }
    assertThrows(c.io.UnsupportedVersionException.class,
      () -> read.readCurve(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))));
  }

  @Test
  void selectionToolAddsPicksAndRemovesBends() {
    EditView edge = new EditView();
    joined(edge);
    PathPoint bend = edge.insertPointAt(100, 0);
    assertEquals(java.util.List.of(bend), edge.points);
    edge.updatePath();

    SelectionTool tool = new SelectionTool();
    // (101, 1) is near the path, so a new point is added after the bend and the edge is marked
    // dirty.
    PathPoint picked = tool.pickPoint(edge, edge.points, 101, 1);
    assertEquals(java.util.List.of(bend, picked), edge.points);
    assertTrue(edge.isDirty());
    // (100, 60) is far from the path, so nothing is added.
    tool.pickPoint(edge, edge.points, 100, 60);
    assertEquals(2, edge.getPointCount());

    edge.removePoint(bend);
    assertEquals(java.util.List.of(picked), edge.points);
  }

  @Test
  void shapeStylePaintsItsFillPaint() {
    // The gradient runs from blue at x = 0 to green at x = 20; the colour argument is red.
    ShapeStyle style = new ShapeStyle(new Rectangle2D.Double(0, 0, 20, 20), Color.red,
      new GradientPaint(0, 0, Color.blue, 20, 0, Color.green), null, null);
    BufferedImage img = image(style::paint);
    // Blue is high near the left and green near the right while red stays 0, so the gradient, not
    // Color.red, fills the shape.
    assertTrue((img.getRGB(1, 10) & 0xff) > 0xc0);
    assertEquals(0, img.getRGB(1, 10) >> 16 & 0xff);
    assertTrue((img.getRGB(18, 10) >> 8 & 0xff) > 0xc0);
    assertEquals(0, img.getRGB(18, 10) >> 16 & 0xff);
  }

  @Test
  void toggleStateCommandAppliesAndUndoes() {
    Graph2D graph = new Graph2D();
    Diagram diagram = new Diagram();
    graph.createNode(diagram);
    diagram.setFlag(true);
    ToggleStateCommand command = new ToggleStateCommand(diagram);
    // The flag set true is cleared by apply and restored by undo.
    command.apply();
    assertFalse(diagram.getFlag());
    command.undo();
    assertTrue(diagram.getFlag());
  }
}
