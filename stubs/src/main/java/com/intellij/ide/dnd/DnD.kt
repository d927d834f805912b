// Stand-in for the host platform's drag and drop: what a drag carries, the sources and targets the
// manager knows per component, and a drop of foreign data (files from another application).
package com.intellij.ide.dnd

import java.awt.Point
import java.awt.datatransfer.Transferable
import java.awt.dnd.DragSourceDropEvent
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

class DnDManager {
  private val sources = HashMap<JComponent, DnDSource>()
  private val targets = HashMap<JComponent, DnDTarget>()

  fun registerSource(source: DnDSource, component: JComponent) {
    sources[component] = source
  }

  fun registerTarget(target: DnDTarget, component: JComponent) {
    targets[component] = target
  }

  fun getSource(component: JComponent): DnDSource? = sources[component]

  fun getTarget(component: JComponent): DnDTarget? = targets[component]

  companion object {
    private val instance = DnDManager()

    @JvmStatic
    fun getInstance(): DnDManager = instance
  }
}
