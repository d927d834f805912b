/*
 * Lets a Viewport accept dragged nodes. The constructor attaches a java.awt.dnd.DropTarget to the
 * view through a DropDispatcher, which has the node flavor registered to a PortDropListener.
 * Static accessors give other classes of the package the flavor filters, snapping support,
 * transfer reader and active listener. A drop ends in dropItem, which adds a centred copy of the
 * node to the view's graph.
 */
package app.path;

import c.geom.Coordinate;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Rectangle2D;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Makes a viewport accept nodes (Diagrams) dropped into it: each dropped node is copied into the
 * view's graph at the drop point.
 */
public class DropTarget {
  private static final DataFlavor NODE_FLAVOR = new DataFlavor(Diagram.class, "node");
  /**
   * Keyed weakly, so a stored location does not keep a discarded viewport alive; cleanUp removes
   * the entry explicitly.
   */
  private static final Map<Viewport, Coordinate> dragLocations = new WeakHashMap<>();

  boolean showTemporaryNode;
  boolean snappingEnabled;
  private DropTargetListener activeListener;
  private final DropPreview preview = new DropPreview();
  private final Snapping snapping = new Snapping();
  private final NodeTransfer transfer = new NodeTransfer();
  private final FlavorFilter primaryFilter = new FlavorFilter(primaryFlavor());
  private final FlavorFilter secondaryFilter = new FlavorFilter(secondaryFlavor());

  public DropTarget(Viewport view) {
    // Only the node flavor gets a listener here; the string flavor is used only through
    // secondaryFilter.
    DropDispatcher dispatcher = new DropDispatcher(this);
    dispatcher.register(primaryFlavor(), new PortDropListener(this, view));
    new java.awt.dnd.DropTarget(view, dispatcher);
  }

  /** The flavor of a dragged node. */
  static DataFlavor primaryFlavor() { return NODE_FLAVOR; }

  static DataFlavor secondaryFlavor() { return DataFlavor.stringFlavor; }

  DropPreview getPreviewContext() { return preview; }

  boolean isPreviewEnabled() { return preview.isEnabled(); }

  /** Adds a copy of the node to the view's graph, centred at (x, y). */
  boolean dropItem(Viewport view, Diagram item, double x, double y) {
    // The view's graph gets a copy, so the dragged item itself is never owned by that graph and
    // can be dropped again.
    Diagram copy = item.createCopy();
    copy.setCenter(x, y);
    // The copy's centre is set before the node is created, so the new node already sits at the
    // drop point.
    view.getGraph().createNode(copy);
    view.refresh();
    return true;
  }

  void cleanUp(Viewport view) {
    dragLocations.remove(view);
  }

  /** Whether an interactive drag (with a temporary node) runs in the view. */
  static boolean isDragging(Viewport view) { return !view.dragTargets.isEmpty(); }

  static void setDragLocation(Viewport view, Coordinate location) { dragLocations.put(view, location); }

  static DropTargetListener getActiveListener(DropTarget t) { return t.activeListener; }

  static void setActiveListener(DropTarget t, DropTargetListener l) { t.activeListener = l; }

  static FlavorFilter getPrimaryFilter(DropTarget t) { return t.primaryFilter; }

  static FlavorFilter getSecondaryFilter(DropTarget t) { return t.secondaryFilter; }

  static Snapping getSnapSupport(DropTarget t) { return t.snapping; }

  static NodeTransfer getTransferHandler(DropTarget t) { return t.transfer; }

  static final class FlavorFilter {
    private final DataFlavor flavor;

    FlavorFilter(DataFlavor flavor) {
      this.flavor = flavor;
    }

    boolean accepts(DropTargetDragEvent e) { return e.isDataFlavorSupported(flavor); }
  }

  /** Reads the dragged node from a drag or drop. */
  static final class NodeTransfer {
    Object getDraggedItem(DropTargetDragEvent e) {
      return e.isDataFlavorSupported(NODE_FLAVOR) ? item(e.getTransferable()) : null;
    }

    boolean acceptsDrag(DropTargetDragEvent e) { return e.isDataFlavorSupported(NODE_FLAVOR); }

    boolean acceptsDrop(DropTargetDropEvent e) { return e.isDataFlavorSupported(NODE_FLAVOR); }

    Object getDroppedItem(DropTargetDropEvent e) { return item(e.getTransferable()); }

    /**
     * Any failure to read the data, such as an unsupported flavor or an IOException, yields null
     * rather than an exception.
     */
    private static Object item(Transferable t) {
      try {
        return t.getTransferData(NODE_FLAVOR);
      } catch (Exception e) {
        return null;
      }
    }
  }

  /** Snaps a dragged node to a 10-unit grid and outlines where it lands. */
  static final class Snapping {
    private final Rectangle2D outline = new Rectangle2D.Double();
    private final Drawable drawable = new RectPainter(Color.gray).drawable(outline);
    private Coordinate origin;
    private Rectangle box;

    Drawable getDrawable() { return drawable; }

    void initialize(Viewport view) { reset(); }

    /**
     * Only origin and box are kept; moved, fixed and ignored are accepted but not used.
     */
    void start(Coordinate origin, List moved, List fixed, Set ignored, Rectangle box) {
      this.origin = origin;
      this.box = box;
    }

    Coordinate snap(Coordinate c) {
      Coordinate s = new Coordinate(Math.round(c.x / 10) * 10, Math.round(c.y / 10) * 10);
      // The outline is the start box shifted by how far the snapped point lies from origin. For
      // example, a box at (100, 50), origin (33, 40) and snapped point (30, 40) give an outline at
      // (97, 50). The outline is moved only between start and reset, because reset clears box.
      if (box != null) outline.setFrame(box.x + s.x - origin.x, box.y + s.y - origin.y, box.width, box.height);
      return s;
    }

    /**
     * An empty frame hides the outline until the next start and snap.
     */
    void reset() {
      box = null;
      outline.setFrame(0, 0, 0, 0);
    }
  }
}
