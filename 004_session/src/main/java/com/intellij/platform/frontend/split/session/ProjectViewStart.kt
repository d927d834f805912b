package com.intellij.platform.frontend.split.session

import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.rd.ide.model.FileTransmissionChunk
import com.jetbrains.rd.ide.model.FileTransmissionModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.ProjectViewNodeModel
import com.jetbrains.rd.ide.model.ProjectViewPaneModel
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.actions.internal.FrontendFileTransferSimulationLaunchTransfer
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import com.jetbrains.thinclient.lux.service.AreaPainter
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPaneBinding
import kotlinx.coroutines.runBlocking
import java.awt.BorderLayout
import java.awt.Component
import java.awt.Dimension
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.CountDownLatch
import javax.imageio.ImageIO
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.WindowConstants

// The starts of the project view, the remote (lux) panels, their area overlay and the file-transfer simulation
// (ClientMain commands).

/** Shows [content] in a window titled [title] and waits until the window is closed. */
private fun showInWindow(title: String, content: () -> JComponent) {
  val closed = CountDownLatch(1)
  onEdt {
    val component = content()
    JFrame(title).apply {
      defaultCloseOperation = WindowConstants.DISPOSE_ON_CLOSE
      addWindowListener(object : WindowAdapter() {
        override fun windowClosed(e: WindowEvent) = closed.countDown()
      })
      contentPane.add(component)
      size = Dimension(400, 500)
      isVisible = true
    }
  }
  closed.await()
}

/** The project-view pane of a backend pane model holding a small project tree, in a window. */
internal fun showProjectView() {
  val lifetime = LifetimeDefinition()
  val model = ProjectViewPaneModel("ProjectPane", "Project", 0)
  listOf(
    ProjectViewNodeModel(1, null, "demo"),
    ProjectViewNodeModel(2, 1, "src", "/demo/src"),
    ProjectViewNodeModel(3, 2, "Main.kt", "/demo/src/Main.kt"),
    ProjectViewNodeModel(4, 1, "README.md", "/demo/README.md"),
  ).forEach { model.nodes[it.id] = it }
  model.navigate.advise(lifetime) { println("open nodes ${it.ids}") }
  model.dndAction.advise(lifetime) { println("drag and drop: ${it::class.simpleName}") }
  try {
    val pane = ThinClientProjectViewPane(ThinClientProjectViewPaneBinding(Project(), model, lifetime))
    showInWindow(pane.title) { pane.createComponent() }
    Disposer.dispose(pane)
  }
  finally {
    lifetime.terminate()
  }
}

/** A panel the backend renders, in a window; the backend's requests are printed. */
internal fun showLuxPanel() {
  val lifetime = LifetimeDefinition()
  val model = LxPanel(1, "demo panel", LuxLayoutSource.Frontend)
  model.size.advise(lifetime) { println("panel size $it") }
  model.position.advise(lifetime) { println("panel position $it") }
  try {
    showInWindow(model.location) { LuxFrontendPanel(lifetime, model) }
  }
  finally {
    lifetime.terminate()
  }
}

/**
 * Paints the remote-area overlay of a small window (a panel of backend controls beside a list) into the PNG [file], as
 * the client's debug painter does: each component with the components above it.
 */
internal fun paintAreaOverlay(file: File) {
  val image = BufferedImage(400, 300, BufferedImage.TYPE_INT_ARGB)
  onEdt {
    val root = JPanel(BorderLayout()).apply {
      add(BeControlsAccessibleJPanel().apply { add(JLabel("backend controls")) }, BorderLayout.NORTH)
      add(JList(arrayOf("one", "two", "three")), BorderLayout.CENTER)
      setSize(400, 300)
    }
    UIUtil.layoutRecursively(root)
    val g = image.createGraphics()
    val painter = AreaPainter(root, g)
    for (component in UIUtil.uiTraverser(root).preOrderDfsTraversal()) {
      if (component !is JComponent) continue
      val parents = JBIterable(generateSequence<Component>(component) { it.parent }.toList())
      painter.handleComponent(component, parents)
    }
    painter.paint()
    g.dispose()
  }
  ImageIO.write(image, "png", file)
  println("wrote $file")
}

/** The internal file-transfer simulation, as its action runs it: [toBackend] or back, with a file of [size] bytes. */
internal fun runFileTransferSimulation(toBackend: Boolean, size: Long) {
  val model = FileTransmissionModel()
  val lifetime = LifetimeDefinition()
  model.chunks.advise(lifetime) { println("sent ${it.bytes.size} bytes${if (it.last) " (last)" else ""}") }
  // the backend answers the frontend's request with the file of the last transfer launched to the frontend
  model.fileRequests.advise(lifetime) { request ->
    var left = FileTransferSimulationApi.getInstance().launched.last { !it.frontendToBackend }.fileSize
    do {
      val bytes = ByteArray(minOf(left, request.chunkSize.toLong()).toInt())
      left -= bytes.size
      model.chunksToFrontend.fire(FileTransmissionChunk(request.id, bytes, left == 0L))
    } while (left > 0)
  }
  try {
    val transfer = FrontendFileTransferSimulationLaunchTransfer(toBackend, Project(), ThinClientFileTransmission(model),
                                                                FileTransmissionRequest(1, 64 * 1024), "simulation.bin", size)
    runBlocking { transfer.run() }
  }
  finally {
    lifetime.terminate()
  }
}
