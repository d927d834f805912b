/*
 * Tests for the graph viewport and its helpers: keyboard zoom and pan from the overview, pan
 * animation, ring painting behind a node, copying a selection with its groups, node and edge
 * iteration order, and drag-and-drop onto the view. The three private helpers build centred nodes,
 * poll asynchronous results and drain iterators into lists so whole orders can be compared. The
 * drop tests are skipped without a display. The fall-through test flips a static flag and resets
 * it in a finally block so later tests start from the default.
 */
package app.path;

import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import c.graph.Registry;
import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;

class ViewCopySearchDropTest {

  /**
   * Polls up to 300 times with 10 ms sleeps, about three seconds, then asserts once more so a
   * timeout fails instead of passing silently.
   */
  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) Thread.sleep(10);
    assertTrue(done.getAsBoolean());
  }

  /**
   * The node takes its position from the Diagram realizer it is created with, so callers give
   * centre coordinates only.
   */
  private static Registry node(Graph2D graph, double x, double y) {
    Diagram d = new Diagram();
    d.setCenter(x, y);
    return graph.createNode(d);
  }

  /**
   * Raw iterator because the factory iterators mix nodes and edges; draining keeps their order for
   * List.of comparisons.
   */
  private static List<Object> all(java.util.Iterator it) {
    List<Object> items = new ArrayList<>();
    it.forEachRemaining(items::add);
    return items;
  }

  @Test
  void overviewKeysZoomAndPanOnlyWithTheClientProperty() throws Exception {
    Viewport view = new Viewport(new Graph2D());
    view.setSize(800, 600);
    Overview overview = new Overview(view);
    // Only the first registered key listener is driven; events are fed to it directly rather than
    // dispatched.
    KeyListener keys = overview.getKeyListeners()[0];
    keys.keyPressed(new KeyEvent(overview, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ADD, KeyEvent.CHAR_UNDEFINED));
    // Without the client property the zoom key is ignored and the scale stays at its default 1.0.
    assertEquals(1.0, view.getScale());

    overview.putClientProperty("Overview.AllowKeyboardNavigation", Boolean.TRUE);
    keys.keyPressed(new KeyEvent(overview, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SUBTRACT, KeyEvent.CHAR_UNDEFINED));
    // With the property set, zooming out from 1.0 is expected to give 0.8.
    assertEquals(0.8, view.getScale(), 1e-9);
    keys.keyPressed(new KeyEvent(overview, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED));
    // The right-arrow pan finishes asynchronously, so the test polls until the centre x reaches
    // 500; y must stay 0.
    await(() -> view.getCenter().getX() == 500);
    assertEquals(0, view.getCenter().getY());
  }

  @Test
  void panAnimationReachesItsTargetScaleAndCentre() throws Exception {
    Viewport view = new Viewport(new Graph2D());
    PanAnimation pan = new PanAnimation(view, 3, new Point2D.Double(100, 50));
    // captureStart records the current scale 1 and centre (0, 0) as the start, so it must come
    // before interpolate.
    pan.captureStart();
    // Halfway between start and target: scale 1 + 0.5 × (3 − 1) = 2, centre 0.5 × (100, 50) = (50,
    // 25).
    pan.interpolate(0.5);
    assertEquals(2, view.getScale());
    assertEquals(new Point2D.Double(50, 25), view.getCenter());
    // Animator.play runs the animation on its own, hence the wait for the final scale 4.
    app.anim.Animator.play(new PanAnimation(view, 4, new Point2D.Double(-10, 20)));
    await(() -> view.getScale() == 4);
    assertEquals(new Point2D.Double(-10, 20), view.getCenter());
  }

  @Test
  void ringOverlayPaintsItsRadiiAroundTheTargetNode() {
    Graph2D graph = new Graph2D();
    Viewport view = new Viewport(graph);
    view.setSize(200, 200);
    RingOverlay rings = new RingOverlay(view);
    rings.addRings(1, 20);
    rings.setColors(Color.red, Color.blue);
    rings.setTarget(node(graph, 0, 0));
    view.setBackgroundPainter(rings);
    BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
    view.paint(img.createGraphics());
    // Node (0, 0) is drawn at the middle of the 200 × 200 view; along row 100, x = 117 should be
    // red, x = 130 blue and x = 150 plain white. The mask drops the alpha byte.
    assertEquals(0xff0000, img.getRGB(117, 100) & 0xffffff);
    assertEquals(0x0000ff, img.getRGB(130, 100) & 0xffffff);
    assertEquals(0xffffff, img.getRGB(150, 100) & 0xffffff);
  }

  @Test
  void groupCollectorCopiesSelectedNodesWithTheirGroupsAndInnerEdges() {
    Graph2D source = new Graph2D();
    Registry group = node(source, 0, 0), a = node(source, 10, 0), b = node(source, 20, 0), c = node(source, 30, 0);
    source.getNodeInfo().setParent(a, group);
    source.getNodeInfo().setParent(b, group);
    c.graph.Edge ab = source.createEdge(a, b, null), ac = source.createEdge(a, c, null);
    source.getRealizer(a).setSelected(true);
    source.getRealizer(b).setSelected(true);

    GroupCollector collector = new GroupCollector(source);
    collector.run(source);
    Graph2D target = (Graph2D) collector.getTargetNode();
    // The copy holds a, b and their parent group, which is pulled in even though it is unselected;
    // edge ac is left out because c is not copied.
    assertEquals(3, target.nodes().size());
    assertEquals(1, target.edges().size());
    // routeFrom maps a source node to its copy and routeTo maps it back; mapPoint and unmapPoint
    // do the same for edges.
    assertSame(a, collector.routeTo(collector.routeFrom(a)));
    assertSame(collector.routeFrom(group), target.getNodeInfo().getParent(collector.routeFrom(b)));
    assertNull(collector.routeFrom(c));
    assertSame(ab, collector.unmapPoint(collector.mapPoint(ab)));
    assertSame(collector.routeFrom(b), collector.mapPoint(ab).target());
    assertNull(collector.mapPoint(ac));

    // With grouping off, the same run is expected to map the group but not a.
    collector.setGroupingEnabled(false);
    collector.run(source);
    assertNull(collector.routeFrom(a));
    assertNotNull(collector.routeFrom(group));
  }

  @Test
  void pathIteratorFactoryIteratesForwardReverseInvertedAndUndirected() {
    Graph2D graph = new Graph2D();
    Registry a = node(graph, 0, 0), b = node(graph, 10, 0), group = node(graph, 20, 0);
    graph.getNodeInfo().setParent(a, group);
    c.graph.Edge ba = graph.createEdge(b, a, null), gb = graph.createEdge(group, b, null);
    PathIteratorFactory factory = new PathIteratorFactory();

    // Mask 0x7f yields nodes first and then edges; 0x01 gives nodes only, 0x02 edges only, and
    // 0x80 nothing.
    assertEquals(List.of(b, group, a, ba, gb), all(factory.edgeIterator(graph, 0x7f)));
    // The reverse iterator yields exactly the forward order backwards.
    assertEquals(List.of(gb, ba, a, group, b), all(factory.reverseEdgeIterator(graph, 0x7f)));
    assertEquals(List.of(b, group, a), all(factory.edgeIterator(graph, 0x01)));
    assertEquals(List.of(ba, gb), all(factory.edgeIterator(graph, 0x02)));
    assertFalse(factory.edgeIterator(graph, 0x80).hasNext());
    factory.setDirected(true);
    // Directed mode puts each node before its outgoing edge, b then ba and group then gb; inverted
    // mode puts the edge first.
    assertEquals(List.of(b, ba, group, gb, a), all(factory.edgeIterator(graph, 0x7f)));
    factory.setInverted(true);
    assertEquals(List.of(ba, b, gb, group, a), all(factory.edgeIterator(graph, 0x7f)));
    factory.setDirected(false);
    assertEquals(List.of(ba, gb, b, group, a), all(factory.edgeIterator(graph, 0x7f)));
    factory.setEnabled(false);
    // Disabled, the factory gives edges first and then nodes in creation order a, b, group.
    assertEquals(List.of(ba, gb, a, b, group), all(factory.edgeIterator(graph, 0x7f)));
  }

  /** A drag and a drop at (150, 100) carrying data in one flavor. */
  private static final class Carried implements Transferable {
    final DataFlavor flavor;
    final Object data;
    boolean completed, rejected;

    Carried(DataFlavor flavor, Object data) {
      this.flavor = flavor;
      this.data = data;
    }

    public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[] {flavor}; }

    public boolean isDataFlavorSupported(DataFlavor f) { return flavor.equals(f); }

    public Object getTransferData(DataFlavor f) { return data; }

    DropTargetDragEvent drag(java.awt.dnd.DropTarget target) {
      return new DropTargetDragEvent(target.getDropTargetContext(), new Point(150, 100), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
        public Transferable getTransferable() { return Carried.this; }
        public DataFlavor[] getCurrentDataFlavors() { return getTransferDataFlavors(); }
        public boolean isDataFlavorSupported(DataFlavor f) { return Carried.this.isDataFlavorSupported(f); }
        public void rejectDrag() { rejected = true; }
      };
    }

    DropTargetDropEvent drop(java.awt.dnd.DropTarget target) {
      return new DropTargetDropEvent(target.getDropTargetContext(), new Point(150, 100), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY) {
        public Transferable getTransferable() { return Carried.this; }
        public DataFlavor[] getCurrentDataFlavors() { return getTransferDataFlavors(); }
        public boolean isDataFlavorSupported(DataFlavor f) { return Carried.this.isDataFlavorSupported(f); }
        public void acceptDrop(int action) { }
        public void rejectDrop() { rejected = true; }
        public void dropComplete(boolean success) { completed = success; }
      };
    }
  }

  @Test
  void droppedNodeIsPlacedAtTheDropPointAndOtherFlavorsAreIgnored() {
    // Creating an AWT drop target needs a display.
    assumeFalse(GraphicsEnvironment.isHeadless(), "AWT drop targets need a display (.ci/run uses xvfb)");
    Graph2D graph = new Graph2D();
    Viewport view = new Viewport(graph);
    view.setSize(200, 200);
    new DropTarget(view);
    java.awt.dnd.DropTarget awt = view.getDropTarget();

    Carried node = new Carried(DropTarget.primaryFlavor(), new Diagram());
    awt.dragEnter(node.drag(awt));
    awt.drop(node.drop(awt));
    assertTrue(node.completed);
    assertEquals(1, graph.nodes().size());
    Diagram dropped = graph.getRealizer(graph.nodes().get(0));
    // The drop point (150, 100) lies 50 pixels right of the middle of the 200 × 200 view, so at
    // scale 1 the node centre is (50, 0).
    assertEquals(50, dropped.getCenterX());
    assertEquals(0, dropped.getCenterY());

    Carried text = new Carried(DataFlavor.stringFlavor, "text");
    awt.dragEnter(text.drag(awt));
    awt.drop(text.drop(awt));
    // A flavor other than DropTarget.primaryFlavor() must be rejected without completing, and no
    // node is added.
    assertTrue(text.rejected);
    assertFalse(text.completed);
    assertEquals(1, graph.nodes().size());
  }

  @Test
  void fallThroughDropCompletesAsSuccessAndKeepsStateSavedElsewhere() {
    assumeFalse(GraphicsEnvironment.isHeadless(), "AWT drop targets need a display (.ci/run uses xvfb)");
    Graph2D graph = new Graph2D();
    // The state is saved and a node is added before the view exists, so the drop meets a graph
    // that already holds one node.
    graph.saveState();
    graph.createNode(new Diagram());
    Viewport view = new Viewport(graph);
    view.setSize(200, 200);
    new DropTarget(view);
    java.awt.dnd.DropTarget awt = view.getDropTarget();

    // The static flag affects every Diagram, so finally restores it even when an assertion fails.
    Diagram.fallThroughMode = true;
    try {
      Carried node = new Carried(DropTarget.primaryFlavor(), new Diagram());
      awt.dragEnter(node.drag(awt));
      awt.drop(node.drop(awt));
      assertTrue(node.completed);
      assertEquals(2, graph.nodes().size());
    } finally {
      Diagram.fallThroughMode = false;
    }
  }
}
