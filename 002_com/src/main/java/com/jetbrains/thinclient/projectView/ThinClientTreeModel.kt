/*
 * Keeps a Swing tree model in step with the backend's project-view nodes. Each node added to the
 * backend's map is stored in models and schedules a rebuild on the Swing thread, and its removal
 * does the same. invalidate wraps the current nodes, groups them by parent into a new children map
 * stored in one write, then tells listeners the whole tree changed. The TreeModel methods only
 * read that map.
 */
package com.jetbrains.thinclient.projectView

import com.jetbrains.rd.ide.model.ProjectViewNodeModel
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.SwingUtilities
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

/** The remote project tree: the backend's nodes, children in name order under their parent, under an invisible root. */
class ThinClientTreeModel(binding: ThinClientProjectViewPaneBinding) : TreeModel {
  private val root = ThinClientProjectViewNode(null)
  private val models = ConcurrentHashMap<Long, ProjectViewNodeModel>()
  private val listeners = CopyOnWriteArrayList<TreeModelListener>()
  /**
   * Replaced as a whole by invalidate and never changed in place; volatile so that a rebuild made
   * on one thread is seen by readers on another.
   */
  @Volatile private var children: Map<ThinClientProjectViewNode, List<ThinClientProjectViewNode>> = emptyMap()

  init {
    binding.model.nodes.view(binding.lifetime) { nodeLifetime, id, node ->
      models[id] = node
      nodeLifetime.onTermination {
        // Removes the entry only if it still holds this node, so a newer model put under the same
        // id stays.
        models.remove(id, node)
        runOrInvokeLater { invalidate() }
      }
      runOrInvokeLater { invalidate() }
    }
  }

  /** Rebuilds the tree from the backend's nodes and tells the listeners the whole structure changed. */
  fun invalidate() {
    val nodes = models.values.associate { it.id to ThinClientProjectViewNode(it) }
    // A node whose parent id is null or not among the current nodes goes under the root; for
    // example, node 1 with no parent and node 2 with parent 1 give root→[1] and 1→[2].
    children = nodes.values.groupBy { node -> node.descriptor?.parentId?.let(nodes::get) ?: root }
      .mapValues { (_, list) -> list.sortedBy { it.name } }
    // Each rebuild creates new wrapper objects, so the change is reported for the whole structure
    // from the root.
    fire(listOf(TreePath(root)), true)
  }

  /** Tells the listeners that the nodes at [paths] changed (their subtrees too where [structure] is set). */
  fun refresh(paths: List<TreePath>, structure: Boolean) = fire(paths, structure)

  /**
   * Model events must reach Swing listeners on the event dispatch thread; calls from other threads
   * are queued there.
   */
  fun runOrInvokeLater(action: () -> Unit) {
    if (SwingUtilities.isEventDispatchThread()) action() else SwingUtilities.invokeLater(action)
  }

  private fun fire(paths: List<TreePath>, structure: Boolean) {
    for (path in paths) {
      val event = TreeModelEvent(this, path)
      listeners.forEach { if (structure) it.treeStructureChanged(event) else it.treeNodesChanged(event) }
    }
  }

  /**
   * A node that has no entry in the map, a leaf for example, yields an empty list, so isLeaf is
   * true for it.
   */
  private fun childrenOf(parent: Any?): List<ThinClientProjectViewNode> = children[parent] ?: emptyList()

  override fun getRoot(): Any = root
  override fun getChild(parent: Any?, index: Int): Any = childrenOf(parent)[index]
  override fun getChildCount(parent: Any?): Int = childrenOf(parent).size
  override fun isLeaf(node: Any?): Boolean = childrenOf(node).isEmpty()
  override fun valueForPathChanged(path: TreePath?, newValue: Any?) {}
  /**
   * Returns -1 when the child is not in that parent's list.
   */
  override fun getIndexOfChild(parent: Any?, child: Any?): Int = childrenOf(parent).indexOf(child)
  override fun addTreeModelListener(l: TreeModelListener) { listeners.add(l) }
  override fun removeTreeModelListener(l: TreeModelListener) { listeners.remove(l) }
}
