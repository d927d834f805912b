// Stand-in for the host platform's loading panel: a content panel (taking what is added to this
// panel) with a running progress bar above it while loading; loading stops when its parent
// disposable is disposed.
package com.intellij.ui.components

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.awt.BorderLayout
import java.awt.Component
import java.awt.LayoutManager
import javax.swing.JPanel
import javax.swing.JProgressBar

class JBLoadingPanel(layout: LayoutManager?, parent: Disposable) : JPanel(BorderLayout()) {
  val contentPanel: JPanel = JPanel(layout)
  private val progress = JProgressBar().apply { isIndeterminate = true }

  init {
    super.add(contentPanel, BorderLayout.CENTER)
    Disposer.register(parent) { stopLoading() }
  }

  val isLoading: Boolean get() = progress.parent === this

  fun startLoading() {
    if (isLoading) return
    super.add(progress, BorderLayout.NORTH)
    revalidate()
  }

  fun stopLoading() {
    remove(progress)
    revalidate()
    repaint()
  }

  override fun add(comp: Component, constraints: Any?) = contentPanel.add(comp, constraints)
}
