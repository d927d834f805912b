package app.path;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.HashMap;
import java.util.Map;

/**
 * A subscription-based drop target listener.
 */
final class DropDispatcher implements DropTargetListener
{
    /** The drop target that dispatches drop events registered with this */
    private final DropTarget dropTarget;
    /** Map of listeners that can handle different data flavors */
    private final Map listenersByFlavor;
    /** This object sets the underlying drop listener */
    private boolean dragOwned;

    /**
     * Construct a drop dispatcher.
     *
     * @param dropTarget the drop target that dispatches drop events registered 
     *  with this (and creates it).
     */
    DropDispatcher(DropTarget dropTarget)
    {
        this.dropTarget = dropTarget;
        // Keys rely on DataFlavor equality; each flavor maps to one listener.
        listenersByFlavor = new HashMap( );
    }

    /**
     * Register a listener for drop of a specific data flavor.
     *
     * @param flavor the data flavor.
     * @param listener the listener to handle drops in that data flavor.
     */
    public void register(DataFlavor flavor, DropTargetListener listener)
    {
        // A later registration replaces the earlier one; a null listener unregisters the flavor.
        if (listener != null) {
            listenersByFlavor.put(flavor, listener);
        } else {
            listenersByFlavor.remove(flavor);
        }
    }

    /**
     * Clear all active drop handlers.
     */
    public void clear( )
    {
        listenersByFlavor.clear();
    }

    /*
     * @see DropTargetListener#dragEnter(DropTargetDragEvent).
     */
    public void dragEnter(DropTargetDragEvent event)
    {
        // Assignment in the test: the dispatcher owns the drag only when no listener was active
        // yet, and only then picks one itself.
        if (dragOwned = (DropTarget.getActiveListener(dropTarget) == null)) {
            DropTarget.setActiveListener(dropTarget, findListener(event));
        }

        // findListener may return null, in which case the drag is rejected.
        if (DropTarget.getActiveListener(dropTarget) != null) {
            DropTarget.getActiveListener(dropTarget).dragEnter(event);
        } else {
            event.rejectDrag(); 
        }
    }

    /*
     * @see DropTargetListener#dragExit(DropTargetEvent).
     */
    public void dragExit(DropTargetEvent event)
    {
        if (DropTarget.getActiveListener(dropTarget) != null) {
            DropTarget.getActiveListener(dropTarget).dragExit(event);
        }

        // Clears the active listener only when this dispatcher set it, leaving one installed by
        // others in place.
        if (dragOwned) {
            dragOwned = false;
            DropTarget.setActiveListener(dropTarget, null);
        }
    }

    /*
     * @see DropTargetListener#dragOver(DropTargetDragEvent).
     */
    public void dragOver(DropTargetDragEvent event)
    {
        if (DropTarget.getActiveListener(dropTarget) != null) {
            DropTarget.getActiveListener(dropTarget).dragOver(event);
        }
    }

    /*
     * @see DropTargetListener#drop(DropTargetDropEvent).
     */
    public void drop(DropTargetDropEvent event)
    {
        if (DropTarget.getActiveListener(dropTarget) != null) {
            DropTarget.getActiveListener(dropTarget).drop(event);
            // After a drop the active listener is cleared, whoever set it.
            DropTarget.setActiveListener(dropTarget, null);
        } else {
            // Without a listener, the drop is reported as failed.
            event.dropComplete(false);
        }
    }

    /*
     * @see DropTargetListener#dropActionChanged(DropTargetDragEvent).
     */
    public void dropActionChanged(DropTargetDragEvent event)
    {
        if (DropTarget.getActiveListener(dropTarget) != null) {
            DropTarget.getActiveListener(dropTarget).dropActionChanged(event);
        } else {
            event.rejectDrag(); 
        }
    }

    /**
     * find the drop target listener to respond to the given event.
     *
     * @param event the drag user gesture event.
     */
    private DropTargetListener findListener(DropTargetDragEvent event)
    {
        // Preference order: primary flavor, then secondary, each needing both an accepting filter
        // and a registered listener; otherwise the first offered flavor with a listener, in event
        // order.
        if (DropTarget.getPrimaryFilter(dropTarget).accepts(event) &&
                    listenerFor(DropTarget.primaryFlavor()) != null) {
            return listenerFor(DropTarget.primaryFlavor());
        } else if (DropTarget.getSecondaryFilter(dropTarget).accepts(event) &&
                    listenerFor(DropTarget.secondaryFlavor()) != null) {
            return listenerFor(DropTarget.secondaryFlavor());
        } else {
            DataFlavor[] flavors = event.getCurrentDataFlavors();

            for (int i = 0; i < flavors.length; i++) {
                DataFlavor flavor = flavors[i];
                DropTargetListener listener = listenerFor(flavor);

                if (listener != null) {
                    return listener;
                }
            }

            return null;
        }
    }

    /**
     * find listener for a specific data flavor.
     *
     * @param flavor the data flavor to be handled.
     * @return the listener that handles this flavor or null.
     */
    private DropTargetListener listenerFor(DataFlavor flavor)
    {
        return (DropTargetListener)listenersByFlavor.get(flavor);
    }
}
