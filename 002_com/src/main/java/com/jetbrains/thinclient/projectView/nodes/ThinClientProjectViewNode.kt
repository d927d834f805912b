package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.ide.model.ProjectViewNodeModel

/** A node of the remote project tree as the client shows it; the root has no [descriptor]. */
class ThinClientProjectViewNode(val descriptor: ProjectViewNodeModel?) : AbstractTreeNode<ProjectViewNodeModel?>(descriptor) {
  val id: Long? get() = descriptor?.id

  val name: String get() = descriptor?.name ?: ""

  /** The file the node stands for, where it stands for one. */
  val virtualFile: VirtualFile? = descriptor?.filePath?.let { filePath ->
    object : VirtualFile() {
      override val path = filePath
    }
  }

  override fun toString() = name
}
