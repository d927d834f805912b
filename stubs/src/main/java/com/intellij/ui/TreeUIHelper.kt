// Stand-in for the host platform's tree helpers: speed search selects the next row starting with the
// letters typed.
package com.intellij.ui

import java.awt.event.KeyAdapter
import java.awt.event.KeyEvent
import javax.swing.JTree

class TreeUIHelper {
  fun installTreeSpeedSearch(tree: JTree) {
    tree.addKeyListener(object : KeyAdapter() {
      private var typed = ""

      override fun keyTyped(e: KeyEvent) {
        if (!e.keyChar.isLetterOrDigit()) {
          typed = ""
          return
        }
        typed += e.keyChar
        val row = (0 until tree.rowCount).firstOrNull { tree.getPathForRow(it).lastPathComponent.toString().startsWith(typed, ignoreCase = true) }
        if (row != null) tree.setSelectionRow(row) else typed = ""
      }
    })
  }

  companion object {
    private val instance = TreeUIHelper()

    @JvmStatic
    fun getInstance(): TreeUIHelper = instance
  }
}
