// Stand-in for the host platform's dialog builder: a modal dialog around a center panel with the added
// actions as buttons; OK first runs the checks of the dialog panels inside and stays open while one fails.
package com.intellij.openapi.ui

import java.awt.BorderLayout
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.FlowLayout
import javax.swing.BorderFactory
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JDialog
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.WindowConstants

open class DialogBuilder {
  class CustomizableAction internal constructor(internal val exitCode: Int, internal var text: String) {
    fun setText(text: String) {
      this.text = text
    }
  }

  private var centerPanel: JComponent? = null
  private var title: String? = null
  private val actions = ArrayList<CustomizableAction>()

  fun setCenterPanel(panel: JComponent) {
    centerPanel = panel
  }

  fun setTitle(title: String?) {
    this.title = title
  }

  fun addOkAction(): CustomizableAction = CustomizableAction(OK_EXIT_CODE, "OK").also(actions::add)

  fun addCancelAction(): CustomizableAction = CustomizableAction(CANCEL_EXIT_CODE, "Cancel").also(actions::add)

  /** Shows the dialog modally (on the Swing thread) and returns the exit code of the action that closed it. */
  fun show(): Int {
    var exitCode = CANCEL_EXIT_CODE
    val dialog = JDialog(null as java.awt.Frame?, title, true)
    dialog.defaultCloseOperation = WindowConstants.DISPOSE_ON_CLOSE
    val error = JLabel().apply { foreground = Color.RED }
    val buttons = JPanel(FlowLayout(FlowLayout.RIGHT))
    buttons.add(error)
    for (action in actions) {
      buttons.add(JButton(action.text).apply {
        addActionListener {
          val failed = if (action.exitCode == OK_EXIT_CODE) dialogPanels(centerPanel).flatMap { it.validateAll() } else emptyList()
          if (failed.isEmpty()) {
            exitCode = action.exitCode
            dialog.dispose()
          }
          else {
            error.text = failed.first().message
            dialog.pack()
          }
        }
        if (action.exitCode == OK_EXIT_CODE) dialog.rootPane.defaultButton = this
      })
    }
    dialog.contentPane.add(JPanel(BorderLayout()).apply {
      border = BorderFactory.createEmptyBorder(10, 10, 4, 10)
      centerPanel?.let { add(it, BorderLayout.CENTER) }
      add(buttons, BorderLayout.SOUTH)
    })
    dialog.pack()
    dialog.setLocationRelativeTo(null)
    dialog.isVisible = true
    return exitCode
  }

  private fun dialogPanels(component: Component?): List<DialogPanel> = when (component) {
    is DialogPanel -> listOf(component)
    is Container -> component.components.flatMap(::dialogPanels)
    else -> emptyList()
  }

  companion object {
    const val OK_EXIT_CODE = 0
    const val CANCEL_EXIT_CODE = 1
  }
}
