// Stand-in for the host platform's popups: a popup window with its content below an optional title
// bar (holding a command button), shown under a component and closed by cancel().
package com.intellij.openapi.ui.popup

import com.intellij.ui.ActiveComponent
import java.awt.BorderLayout
import java.awt.Component
import java.awt.Point
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.JWindow
import javax.swing.SwingUtilities

/**
 * Popups open in a plain window under a component; unlike the platform's, which by default cancel
 * on a click outside, these close only through cancel().
 */
interface JBPopup {
  val isVisible: Boolean

  fun showUnderneathOf(component: Component)

  fun cancel()
}

class ComponentPopupBuilder internal constructor(private val content: JComponent) {
  private var commandButton: ActiveComponent? = null

  fun setCommandButton(button: ActiveComponent): ComponentPopupBuilder = apply { commandButton = button }

  fun createPopup(): JBPopup = WindowPopup(content, commandButton)
}

class JBPopupFactory {
  fun createComponentPopupBuilder(content: JComponent): ComponentPopupBuilder = ComponentPopupBuilder(content)

  companion object {
    private val instance = JBPopupFactory()

    @JvmStatic
    fun getInstance(): JBPopupFactory = instance
  }
}

private class WindowPopup(private val content: JComponent, private val commandButton: ActiveComponent?) : JBPopup {
  private var window: JWindow? = null

  override val isVisible: Boolean get() = window?.isVisible == true

  override fun showUnderneathOf(component: Component) {
    val panel = JPanel(BorderLayout())
    commandButton?.let { panel.add(it.component, BorderLayout.NORTH) }
    panel.add(content, BorderLayout.CENTER)
    val popup = JWindow(SwingUtilities.getWindowAncestor(component))
    popup.contentPane.add(panel)
    popup.pack()
    val location = Point(0, component.height)
    SwingUtilities.convertPointToScreen(location, component)
    popup.location = location
    popup.isVisible = true
    window = popup
  }

  override fun cancel() {
    window?.dispose()
    window = null
  }
}
