/*
 * Handles drops onto the thin client's project view and forwards them to the backend. getSource
 * turns incoming drag objects into either project view item ids or local files from a native drag
 * that offers a Java file list, and rejects anything else. The last component of the tree path is
 * the drop node, isApplicableFor filters drops, and execute turns an accepted drop into a backend
 * action scheduled through the pane. That action carries the source, the target node id, the
 * action type and the order type.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDNativeTarget
import com.jetbrains.codeWithMe.model.DndFileFromClientFsToBackend
import com.jetbrains.codeWithMe.model.DndItemsInsideSelf
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rdclient.projectView.DnDClientTarget
import com.jetbrains.rdserver.clipboard.toRemoteFileAddress
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.io.File
import java.io.IOException
import javax.swing.tree.TreePath

internal class ThinClientDnDTarget(private val pane: ThinClientProjectViewPane) : DnDClientTarget<ThinClientDndAttachedObject, ThinClientProjectViewNode>(pane) {
  override fun getSource(obj: Any): ThinClientDndAttachedObject? {
    return extractSupportedSourceOrNull(obj)
  }

  override fun getTarget(path: TreePath): ThinClientProjectViewNode? = path.lastPathComponent as? ThinClientProjectViewNode

  override fun isApplicableFor(
    source: ThinClientDndAttachedObject,
    target: ThinClientProjectViewNode,
    orderType: RdDndOrderType,
    actionType: RdDndActionType,
  ): Boolean {
    // A single project view item can't be dropped onto itself
    val internalSource = (source as? ThinClientDndAttachedObject.ProjectViewItems)?.ids?.singleOrNull()
    return internalSource != target.id
  }

  override fun getTargetOrderType(target: ThinClientProjectViewNode): RdDndTargetType {
    // A node with no descriptor, or a descriptor without its own target type, falls back to
    // Default.
    val desc = target.descriptor ?: return RdDndTargetType.Default
    return desc.dndTargetType ?: RdDndTargetType.Default
  }

  override fun execute(
    source: ThinClientDndAttachedObject,
    target: ThinClientProjectViewNode,
    orderType: RdDndOrderType,
    actionType: RdDndActionType,
  ) {
    // A node without an id can't be named in a backend action, so the drop does nothing.
    val targetId = target.id ?: return
    if (source is ThinClientDndAttachedObject.ProjectViewItems) {
      scheduleRunDndActionOnBackend(DndItemsInsideSelf(source.ids, targetId, actionType, orderType), pane)
    }
    else if (source is ThinClientDndAttachedObject.LocalFiles) {
      val filesUnderTransfer = source.filesTransferable
      if (!filesUnderTransfer.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) return
      // A flavor or IO failure while reading the file list, or a result that isn't a List, ends
      // the drop with no action.
      val files = (try {
        filesUnderTransfer.getTransferData(DataFlavor.javaFileListFlavor) as? List<*>
      }
      catch (e: UnsupportedFlavorException) {
        null
      }
      catch (e: IOException) {
        null
      }) ?: return
      // Each local absolute path is converted to a remote file address; an empty list sends
      // nothing.
      val remoteFileAddress = files.map { (it as File).absolutePath.toRemoteFileAddress() }.takeIf { it.isNotEmpty() } ?: return
      scheduleRunDndActionOnBackend(DndFileFromClientFsToBackend(remoteFileAddress, targetId, actionType, orderType), pane)
    }
  }

  private fun extractSupportedSourceOrNull(obj: Any): ThinClientDndAttachedObject? {
    if (obj is ThinClientDndAttachedObject) return obj
    // Native drags qualify only when they offer the Java file list flavor; execute checks it again
    // before reading.
    if (obj is DnDNativeTarget.EventInfo && isFileFromLocalFileSystem(obj)) return ThinClientDndAttachedObject.LocalFiles(obj.transferable)
    return null
  }

  private fun isFileFromLocalFileSystem(eventInfo: DnDNativeTarget.EventInfo): Boolean = eventInfo.transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
}
