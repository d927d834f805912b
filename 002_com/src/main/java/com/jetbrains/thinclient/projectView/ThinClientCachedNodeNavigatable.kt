package com.jetbrains.thinclient.projectView

import com.intellij.ide.util.treeView.CachedTreePresentationNode
import com.intellij.pom.Navigatable

/** Opens the backend node a cached (not yet loaded) tree node stands for. */
class ThinClientCachedNodeNavigatable(private val node: CachedTreePresentationNode, private val binding: ThinClientProjectViewPaneBinding) : Navigatable {
  override fun canNavigate(): Boolean = node.id is Long

  override fun navigate(requestFocus: Boolean) {
    val id = node.id as? Long ?: return
    binding.navigate(listOf(id), requestFocus)
  }
}
