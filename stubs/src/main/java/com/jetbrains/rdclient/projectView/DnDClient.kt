// Stand-in for the remote-dev platform's project-view drag and drop on the client: a source that drags
// the pane's items, and a target that resolves a drop onto a node of the pane's tree and, where the
// subclass accepts it, runs it.
package com.jetbrains.rdclient.projectView

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDEvent
import com.intellij.ide.dnd.DnDSource
import com.intellij.ide.dnd.DnDTarget
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import javax.swing.tree.TreePath

abstract class DnDClientSource(private val pane: AbstractProjectViewPane) : DnDSource {
  /** The text shown with the drag. */
  abstract fun getName(bean: DnDDragStartBean): String?
}

abstract class DnDClientTarget<S : Any, T : Any>(private val pane: AbstractProjectViewPane) : DnDTarget {
  abstract fun getSource(obj: Any): S?

  abstract fun getTarget(path: TreePath): T?

  abstract fun isApplicableFor(source: S, target: T, orderType: RdDndOrderType, actionType: RdDndActionType): Boolean

  abstract fun getTargetOrderType(target: T): RdDndTargetType

  abstract fun execute(source: S, target: T, orderType: RdDndOrderType, actionType: RdDndActionType)

  private class Drop<S, T>(val source: S, val target: T, val orderType: RdDndOrderType, val actionType: RdDndActionType)

  private fun resolve(event: DnDEvent): Drop<S, T>? {
    val source = event.attachedObject?.let(::getSource) ?: return null
    val point = event.point ?: return null
    val tree = pane.tree ?: return null
    val path = tree.getClosestPathForLocation(point.x, point.y) ?: return null
    val target = getTarget(path) ?: return null
    val orderType = when (getTargetOrderType(target)) {
      RdDndTargetType.Default -> RdDndOrderType.None
      RdDndTargetType.Ordered -> {
        val bounds = tree.getPathBounds(path)
        when {
          bounds == null -> RdDndOrderType.None
          point.y < bounds.y + bounds.height / 4 -> RdDndOrderType.Before
          point.y > bounds.y + bounds.height * 3 / 4 -> RdDndOrderType.After
          else -> RdDndOrderType.None
        }
      }
    }
    val actionType = when (event.action) {
      DnDAction.MOVE -> RdDndActionType.Move
      DnDAction.LINK -> RdDndActionType.Link
      else -> RdDndActionType.Copy
    }
    return Drop(source, target, orderType, actionType)
  }

  override fun update(event: DnDEvent): Boolean {
    val drop = resolve(event)
    event.isDropPossible = drop != null && isApplicableFor(drop.source, drop.target, drop.orderType, drop.actionType)
    return event.isDropPossible
  }

  override fun drop(event: DnDEvent) {
    val drop = resolve(event) ?: return
    if (isApplicableFor(drop.source, drop.target, drop.orderType, drop.actionType)) {
      execute(drop.source, drop.target, drop.orderType, drop.actionType)
    }
  }
}
