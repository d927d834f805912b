/*
 * Manages the life of one drag of a Diagram over a Viewport. dragEnter gets the dragged item from
 * the DropTarget's transfer handler and stores the cursor position in world coordinates as
 * dropPoint. When a temporary node or snapping is on, it also saves the graph state and inserts a
 * copy centred there as createdItem, keeping the node's centre in originPoint. dragOver moves that
 * node by the cursor's (possibly snapped) offset from dropPoint and refreshes the preview
 * drawable. drop and dragExit both go through endInteraction, which removes the preview and drag
 * target and restores the saved graph. So the temporary node is gone before drop asks the
 * DropTarget to insert the real item. dragEnter must run first, because dropPoint and originPoint
 * are set there.
 */
package app.path;

import c.geom.Coordinate;
import c.graph.Registry;
import c.util.Rectangles;
import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A Listener to handle drop target events that occur in the underlying viewport.
 */
class PortDropListener implements DropTargetListener {

  private final DropTarget dropTarget;
  private final Viewport view;
  private DragHandler dragHandler;
  private Drawable previewStyle;
  /**
   * Supplies previewStyle and repositions it at the cursor whenever the preview is enabled.
   */
  private final DropPreview context;

  /**
   * Non-null only from a temporary-node or snapping dragEnter until endInteraction; its presence
   * is what tells endInteraction to restore the graph.
   */
  private Diagram createdItem;
  private Point2D.Double dropPoint;
  /**
   * New position is originPoint + (location - dropPoint). For example, origin (105,50), drop point
   * (100,50) and a cursor at (130,60) give a centre of (135,60).
   */
  private Point2D.Double originPoint;
  private ViewDragSupport dragSupport;
  /**
   * Set only when the preview is enabled. It decides whether the preview follows the raw cursor,
   * and whether drop passes a drag location.
   */
  private boolean dragging;


  public PortDropListener(DropTarget dropTarget, Viewport view) {
    this.dropTarget = dropTarget;
    this.view = view;

    dropPoint = new Point2D.Double();

    // A single update() call on dragSupport refreshes the drag handler, the preview drawable and
    // the snap drawable together.
    this.dragSupport = new ViewDragSupport(view);
    this.dragHandler = new DragHandler(this);
    this.context = dropTarget.getPreviewContext();
    this.previewStyle = context.createDrawable();
    this.dragSupport.addDragTarget(this.dragHandler);
    this.dragSupport.addDrawable(previewStyle);
    this.dragSupport.addDrawable(DropTarget.getSnapSupport(dropTarget).getDrawable());

    originPoint = new Point2D.Double();
  }

  /**
   * Called when a drag enters the view component.
   */
  public void dragEnter(DropTargetDragEvent dropTargetDragEvent) {
    // Reset on every entry so the flag from an earlier drag is not carried over.
    dragging = false;
    Diagram node = (Diagram) DropTarget.getTransferHandler(dropTarget).getDraggedItem(dropTargetDragEvent);
    if (node != null) {
      // Rejecting the drag here does not stop the setup below.
      checkDragAccept(dropTargetDragEvent);

      Point p = dropTargetDragEvent.getLocation();
      dropPoint.x = view.toWorldX(p.x);
      dropPoint.y = view.toWorldY(p.y);

      if (dropTarget.showTemporaryNode || dropTarget.snappingEnabled) {
        //this is a temporary/interactive drop
        //so let's add the node to the graph
        Graph2D graph = dragHandler.graph;
        // Saved before the node is created, so restoreState in endInteraction removes the
        // temporary node again.
        graph.saveState();
        Diagram copy = node.createCopy();
        copy.setCenter(dropPoint.x, dropPoint.y);
        Registry node2 = graph.createNode(copy);
        createdItem = graph.getRealizer(node2);
        originPoint.x = createdItem.getCenterX();
        originPoint.y = createdItem.getCenterY();
        if (Diagram.fallThroughMode) {
          originPoint.x = dropPoint.x;
          originPoint.y = dropPoint.y;
        }
      } else {
        // Without a temporary node the origin equals the drop point, so the offset formula reduces
        // to the cursor location.
        originPoint.x = dropPoint.x;
        originPoint.y = dropPoint.y;
      }

      if (dropTarget.showTemporaryNode) {
        this.view.addDragTarget(dragHandler);
      }

      if (dropTarget.isPreviewEnabled()) {
        this.dragging = DropTarget.isDragging(view);
        if (isPreviewing()) {
          context.update(view, dropPoint.x, dropPoint.y, previewStyle);
          // Removed before being added, so the view holds this drawable only once.
          view.removeDrawable(previewStyle);
          view.addDrawable(previewStyle);
        }
      }

      if (dropTarget.snappingEnabled) {
        ArrayList selection = new ArrayList(1);
        // createdItem is set here because the branch above also runs whenever snapping is on.
        selection.add(createdItem.getNode());
        DropTarget.getSnapSupport(dropTarget).initialize(view);
        // Snapping starts with the new node as the only moved item, empty collections for the
        // other arguments, and the node's current bounds.
        DropTarget.getSnapSupport(dropTarget).start(new Coordinate(dropPoint.x, dropPoint.y),
                                                             selection, Collections.EMPTY_LIST,
                                                             Collections.EMPTY_SET,
                                                             Rectangles.fromRectangle2D(new Rectangle2D.Double(createdItem.getX(), createdItem.getY(), createdItem.getWidth(), createdItem.getHeight())));
        dragSupport.update();
      }
    }
  }

  private void checkDragAccept(DropTargetDragEvent dropTargetDragEvent) {
    // Only rejects; an accepted drag is left as is.
    if (!DropTarget.getTransferHandler(dropTarget).acceptsDrag(dropTargetDragEvent)) {
      dropTargetDragEvent.rejectDrag();
    }
  }

  /**
   * Does the drop.
   */
  public void drop(DropTargetDropEvent dropTargetDropEvent) {
    //translate the drop location to the coordinates of the model
    //and let the DropTarget handle the drop
    boolean fallThrough = Diagram.fallThroughMode;
    Point p = dropTargetDropEvent.getLocation();
    double x = this.view.toWorldX(p.x);
    double y = this.view.toWorldY(p.y);

    Coordinate location;
    if (dropTarget.snappingEnabled) {
      location = DropTarget.getSnapSupport(dropTarget).snap(new Coordinate(x, y));
      if (fallThrough) {
        location = new Coordinate(x, y);
      }
    } else {
      location = new Coordinate(x, y);
    }

    // Cleans up before dropItem, so the graph is restored and the temporary node removed before
    // the real item is inserted.
    endInteraction();

    // A rejected drop still gets the cleanup above.
    if (!DropTarget.getTransferHandler(dropTarget).acceptsDrop(dropTargetDropEvent)) {
      dropTargetDropEvent.rejectDrop();
      return;
    }

    try {
      dropTargetDropEvent.acceptDrop(dropTargetDropEvent.getDropAction());
      Diagram itemDelegate = (Diagram) DropTarget.getTransferHandler(dropTarget).getDroppedItem(dropTargetDropEvent);
      if (itemDelegate != null) {
        double targetX = x;
        double targetY = y;
        if (dropTarget.showTemporaryNode || dropTarget.snappingEnabled) {
          //this is the case that a temporary item has been dropped
          //keep the offset from the origin of the item to the initial drop point
          targetX = originPoint.x + location.x - dropPoint.x;
          targetY = originPoint.y + location.y - dropPoint.y;
          if (fallThrough) {
            targetX = x;
            targetY = y;
          }
        }
        // The raw cursor position is passed only while dragging; otherwise the location is cleared
        // with null.
        DropTarget.setDragLocation(this.view, this.dragging ? new Coordinate(x, y) : null);
        // On success the drop completes with true and the DropTarget cleans up the view.
        if (dropTarget.dropItem(this.view, itemDelegate, targetX, targetY)) {
          dropTargetDropEvent.dropComplete(true);
          dropTarget.cleanUp(this.view);
          return;
        }
        dropTargetDropEvent.dropComplete(false);
        if (!fallThrough) {
          return;
        }
      }
      dropTargetDropEvent.dropComplete(false);
    } catch (RuntimeException e) {
      // Reports failure before rethrowing, so the drag-and-drop system is not left waiting for
      // dropComplete.
      dropTargetDropEvent.dropComplete(false);
      throw e;
    }
  }

  /**
   * Does the necessary cleanups after the drop.
   */
  private void endInteraction() {
    // Also called from dragExit; restoreState runs only while a temporary node exists.
    this.view.removeDrawable(previewStyle);
    this.view.removeDragTarget(dragHandler);
    // Runs from both drop and dragExit; after the first call createdItem is null, so the graph is
    // never restored twice.
    if (createdItem != null) {
      view.getGraph().restoreState();
      createdItem = null;
    }

    if (dropTarget.snappingEnabled) {
      DropTarget.getSnapSupport(dropTarget).reset();
      dragSupport.update();
    }
  }


  /**
   * When the drag leaves the view, clean up.
   */
  public void dragExit(DropTargetEvent dropTargetEvent) {
    endInteraction();
  }

  /**
   * When a drop action is changed, check again whether the drag is accepted.
   */
  public void dropActionChanged(DropTargetDragEvent dropTargetDragEvent) {
    checkDragAccept(dropTargetDragEvent);
  }

  /**
   * Updates the preview.
   */
  public void dragOver(DropTargetDragEvent dropTargetDragEvent) {
    Diagram n = createdItem;
    // The node is moved only when a temporary node is both shown and present. Snapping alone does
    // not move it here.
    boolean handled = dropTarget.showTemporaryNode && n != null;
    boolean previewing = isPreviewing();
    if (handled || previewing) {
      Point p = dropTargetDragEvent.getLocation();
      double x = view.toWorldX(p.x);
      double y = view.toWorldY(p.y);
      Coordinate location;
      if (handled) {
        if (dropTarget.snappingEnabled) {
          location = DropTarget.getSnapSupport(dropTarget).snap(new Coordinate(x, y));
          if (Diagram.fallThroughMode) {
            location = new Coordinate(x, y);
          }
        } else {
          location = new Coordinate(x, y);
        }
        if (!dragging) {
          //when not dragging, the preview follows the snapped location
          x = location.x;
          y = location.y;
        }

        n.setCenter(originPoint.x + location.x - dropPoint.x, originPoint.y + location.y - dropPoint.y);
      }
      if (previewing) {
        context.update(view, x, y, previewStyle);
      }
      dragSupport.update();
    }
    // Acceptance is checked again on every move, even when nothing was previewed.
    checkDragAccept(dropTargetDragEvent);
  }

  private boolean isPreviewing() {
    return context.isEnabled();
  }
}
