// Stand-in for the host platform's action link: a button drawn as a link text.
package com.intellij.ui.components

import java.awt.Color
import java.awt.Cursor
import java.awt.event.ActionListener
import javax.swing.JButton

class ActionLink(text: String, listener: ActionListener) : JButton(text) {
  init {
    addActionListener(listener)
    isContentAreaFilled = false
    isBorderPainted = false
    isFocusPainted = false
    isOpaque = false
    foreground = Color(0x2F65CA)
    cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)
  }
}
