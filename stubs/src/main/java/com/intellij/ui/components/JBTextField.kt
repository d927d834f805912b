// Stand-in for the host platform's text field: a Swing text field that shows a hint while it is empty.
package com.intellij.ui.components

import com.intellij.util.ui.StatusText
import java.awt.Color
import java.awt.Graphics
import javax.swing.JTextField

open class JBTextField : JTextField() {
  val emptyText = StatusText(this)

  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    if (text.isEmpty() && emptyText.text.isNotEmpty()) {
      g.color = Color.GRAY
      g.drawString(emptyText.text, insets.left, (height + g.fontMetrics.ascent - g.fontMetrics.descent) / 2)
    }
  }
}
