// Stand-in for the host platform's status text: the hint a component shows while it is empty.
package com.intellij.util.ui

import javax.swing.JComponent

class StatusText(private val owner: JComponent) {
  var text: String = ""
    set(value) {
      field = value
      owner.repaint()
    }
}
