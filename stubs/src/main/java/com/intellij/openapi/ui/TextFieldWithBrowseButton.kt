// Stand-in for the host platform's text field with a browse button that picks a file into it.
package com.intellij.openapi.ui

import com.intellij.ui.components.JBTextField
import java.awt.BorderLayout
import javax.swing.JButton
import javax.swing.JFileChooser
import javax.swing.JPanel
import javax.swing.JTextField

/**
 * The button always opens a Swing chooser; the platform's button waits for an added browse
 * listener.
 */
class TextFieldWithBrowseButton(browseDialogTitle: String? = null) : JPanel(BorderLayout()) {
  val textField: JTextField = JBTextField()

  var text: String
    get() = textField.text
    set(value) {
      textField.text = value
    }

  init {
    add(textField, BorderLayout.CENTER)
    add(JButton("…").apply {
      addActionListener {
        val chooser = JFileChooser(text.ifBlank { null }).apply {
          dialogTitle = browseDialogTitle
          isFileHidingEnabled = false
        }
        if (chooser.showOpenDialog(this@TextFieldWithBrowseButton) == JFileChooser.APPROVE_OPTION) {
          text = chooser.selectedFile.path
        }
      }
    }, BorderLayout.EAST)
  }
}
