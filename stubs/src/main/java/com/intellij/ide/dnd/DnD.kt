// Stand-in for the host platform's drag and drop: what a drag carries, sources and targets on components,
// and a drop of foreign data (files from another application).
package com.intellij.ide.dnd

import java.awt.Point
import java.awt.datatransfer.StringSelection
import java.awt.datatransfer.Transferable
import java.awt.dnd.DnDConstants
import java.awt.dnd.DragSource
import java.awt.dnd.DragSourceAdapter
import java.awt.dnd.DragSourceDropEvent
import java.awt.dnd.DropTarget
import java.awt.dnd.DropTargetAdapter
import java.awt.dnd.DropTargetDragEvent
import java.awt.dnd.DropTargetDropEvent
import javax.swing.JComponent

enum class DnDAction { COPY, MOVE, LINK }

/** What a drag starting in a source carries. */
class DnDDragStartBean(val attachedObject: Any)

/** A drag in progress: what it carries, where it is and how it drops. */
interface DnDEvent {
  val attachedObject: Any?
  val action: DnDAction?
  val point: Point?
  var isDropPossible: Boolean
}

interface DnDSource {
  fun canStartDragging(action: DnDAction?, dragOrigin: Point): Boolean

  fun startDragging(action: DnDAction?, dragOrigin: Point): DnDDragStartBean?

  fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?) {
  }
}

interface DnDTarget {
  /** Says (through [DnDEvent.isDropPossible]) whether the drag can drop here now. */
  fun update(event: DnDEvent): Boolean

  fun drop(event: DnDEvent)
}

interface DnDNativeTarget : DnDTarget {
  /** A drag from another application: what it transfers. */
  class EventInfo(val transferable: Transferable)
}

/**
 * Joins sources and targets to AWT drag and drop on their components: a drag started in a source carries its bean's
 * object; a target is asked on each move whether it takes the drag, and gets the drop. A drag from another
 * application carries its transferable as [DnDNativeTarget.EventInfo].
 */
class DnDManager {
  private class Event(override val attachedObject: Any?, override val action: DnDAction?, override val point: Point?) : DnDEvent {
    override var isDropPossible = false
  }

  @Volatile
  private var current: Event? = null

  private fun action(dropAction: Int) = when (dropAction) {
    DnDConstants.ACTION_MOVE -> DnDAction.MOVE
    DnDConstants.ACTION_LINK -> DnDAction.LINK
    else -> DnDAction.COPY
  }

  fun registerSource(source: DnDSource, component: JComponent) {
    DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(component, DnDConstants.ACTION_COPY_OR_MOVE) { gesture ->
      val action = action(gesture.dragAction)
      if (!source.canStartDragging(action, gesture.dragOrigin)) return@createDefaultDragGestureRecognizer
      val bean = source.startDragging(action, gesture.dragOrigin) ?: return@createDefaultDragGestureRecognizer
      val event = Event(bean.attachedObject, action, gesture.dragOrigin)
      current = event
      gesture.startDrag(null, StringSelection(bean.attachedObject.toString()), object : DragSourceAdapter() {
        override fun dragDropEnd(dropEvent: DragSourceDropEvent) {
          current = null
          source.dragDropEnd(event, dropEvent)
        }
      })
    }
  }

  fun registerTarget(target: DnDTarget, component: JComponent) {
    fun event(transferable: Transferable, dropAction: Int, point: Point) =
      Event(current?.attachedObject ?: DnDNativeTarget.EventInfo(transferable), action(dropAction), point)
    DropTarget(component, object : DropTargetAdapter() {
      override fun dragOver(e: DropTargetDragEvent) {
        if (target.update(event(e.transferable, e.dropAction, e.location))) e.acceptDrag(e.dropAction) else e.rejectDrag()
      }

      override fun drop(e: DropTargetDropEvent) {
        val event = event(e.transferable, e.dropAction, e.location)
        if (!target.update(event)) return e.rejectDrop()
        e.acceptDrop(e.dropAction)
        target.drop(event)
        e.dropComplete(true)
      }
    })
  }

  companion object {
    private val instance = DnDManager()

    @JvmStatic
    fun getInstance(): DnDManager = instance
  }
}
