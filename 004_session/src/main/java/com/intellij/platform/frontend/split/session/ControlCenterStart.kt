package com.intellij.platform.frontend.split.session

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.impl.ActionToolbarImpl
import com.intellij.openapi.client.ClientAppSessionImpl
import com.intellij.openapi.components.service
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.popup.JBPopupFactory
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.StatusBar
import com.intellij.openapi.wm.WindowManager
import com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.options.ThinClientRemoteConfigurable
import com.jetbrains.thinclient.options.ThinClientRemoteSettingsConfigurationGroupsHelper
import com.jetbrains.thinclient.unattendedHost.ThinClientFontMetricsReporter
import com.jetbrains.thinclient.unattendedHost.ThinClientFontMetricsReporterBase
import com.jetbrains.thinclient.unattendedHost.UnattendedHostSession
import com.jetbrains.thinclient.unattendedHost.UpdateWidgetsProjectActivity
import com.jetbrains.thinclient.unattendedHost.controlCenter.PopupDetachCloser
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusKind
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.ToolbarActiveComponent
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import com.jetbrains.thinclient.unattendedHost.controlCenter.parts.isDetached
import com.jetbrains.thinclient.unattendedHost.controlCenter.parts.setDetached
import kotlinx.coroutines.runBlocking
import java.awt.BorderLayout
import java.awt.Dimension
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import java.util.concurrent.CountDownLatch
import javax.swing.JFrame
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.SwingUtilities
import javax.swing.WindowConstants

// The starts of the remote settings page and of the unattended-host control center (ClientMain commands).

/** Runs [block] on the Swing thread and waits; its failure is thrown here, unwrapped. */
internal fun <T> onEdt(block: () -> T): T {
  var result: Result<T>? = null
  SwingUtilities.invokeAndWait { result = runCatching(block) }
  return result!!.getOrThrow()
}

/** Shows [frame] and waits until it is closed; then runs [onClosed]. */
private fun showUntilClosed(frame: JFrame, onClosed: () -> Unit) {
  val closed = CountDownLatch(1)
  frame.defaultCloseOperation = WindowConstants.DISPOSE_ON_CLOSE
  frame.addWindowListener(object : WindowAdapter() {
    override fun windowClosed(e: WindowEvent) {
      onClosed()
      closed.countDown()
    }
  })
  frame.pack()
  frame.setLocationRelativeTo(null)
  frame.isVisible = true
  closed.await()
}

/**
 * `settings`: the Settings dialog shows a backend settings page; the backend (here the start) answers
 * the page's content request with the default content: the page title and links to its children.
 */
internal fun openRemoteSettings() {
  val session = ClientAppSessionImpl()
  val settingsSession = RemoteSettingsSession()
  val children = listOf(ConfigurableChild("remote.settings.editor", "Editor"), ConfigurableChild("remote.settings.build", "Build"))
  val info = ConfigurableInfo("remote.settings", "Backend Settings", children = children)
  val lifetime = LifetimeDefinition()
  val frame = onEdt {
    val configurable = ThinClientRemoteConfigurable(settingsSession, session, info)
    ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session).register(null, configurable)
    val editor = SettingsEditor(listOf(configurable))
    editor.select(configurable)
    settingsSession.configurablesModels.getValue(info.id).contentComponent.advise(lifetime) {
      it?.content?.set(EmptyConfigurableComponentContent())
    }
    configurable.requestContent()
    JFrame(configurable.displayName).apply { contentPane.add(editor) }
  }
  showUntilClosed(frame) {
    lifetime.terminate()
    (frame.contentPane.getComponent(0) as SettingsEditor).disposeUIResources()
    Disposer.dispose(session)
  }
}

/**
 * `control-center [host]`: a client connected to an unattended host opens the host's project (its
 * frame with a status bar), runs the project's post-startup activities, and shows the control center
 * toolbar with the host label dropdown; the dropdown opens the control-center popup, whose title bar
 * holds a toolbar (detach/attach) and which closes when the frame moves unless detached.
 */
internal fun showControlCenter(hostName: String) {
  val connection = LifetimeDefinition()
  UnattendedHostSession.start(connection)
  val project = Project()
  WindowManager.getInstance().setStatusBar(project, object : StatusBar {})
  runBlocking { UpdateWidgetsProjectActivity().execute(project) }
  println("status bar widgets updated: " + project.service<StatusBarWidgetsManager>().updatedWidgets.joinToString { it.simpleName })

  val frame = onEdt {
    val detach = object : AnAction("Detach") {
      override fun actionPerformed(e: AnActionEvent) {
        setDetached(!isDetached())
        e.presentation.text = if (isDetached()) "Attach" else "Detach"
      }
    }
    val popup = JBPopupFactory.getInstance()
      .createComponentPopupBuilder(JPanel().apply { add(JLabel(hostName)) })
      .setCommandButton(ToolbarActiveComponent(ActionToolbarImpl("ControlCenterPopup", listOf(detach))))
      .createPopup()
    val hostLabel = UnattendedHostMenuLabelAction(hostName) { e ->
      if (!popup.isVisible) popup.showUnderneathOf(e.inputEvent!!.component)
    }
    hostLabel.templatePresentation.putClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY, StatusLabelUpdate(StatusKind.OK, "connected"))
    val toolbar = ActionToolbarImpl("ControlCenter", listOf(hostLabel))
    val frame = JFrame(hostName)
    frame.contentPane.add(toolbar, BorderLayout.NORTH)
    frame.contentPane.add(JPanel().apply { preferredSize = Dimension(480, 240) }, BorderLayout.CENTER)
    frame.addComponentListener(PopupDetachCloser(popup))
    frame
  }
  showUntilClosed(frame) { connection.terminate() }
}

/**
 * `font-metrics`: a remote control session starts, and the client's font metrics reporter tells the
 * backend (here printed) the client's text rendering properties.
 */
internal fun reportFontMetrics() {
  val lifetime = LifetimeDefinition()
  val session = RemoteControlSession()
  val reporter: ThinClientFontMetricsReporterBase = ThinClientFontMetricsReporter()
  onEdt { reporter.initialize(lifetime, session) }
  val properties = session.textRenderingProperties.value
  println(properties?.let { "text rendering: ui ${it.uiTextAntiAliasing}, editor ${it.editorTextAntiAliasing}, ${it.fontMetrics.size} font metrics" }
          ?: "text rendering properties not sent")
  lifetime.terminate()
}
