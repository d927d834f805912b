// Stand-in for the host platform's icon set: the icons called, drawn as simple 16x16 shapes or taken
// from the look and feel.
package com.intellij.icons

import java.awt.Color
import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon
import javax.swing.UIManager

object AllIcons {
  object Debugger {
    /** A console: a framed screen with a prompt. */
    @JvmField
    val Console: Icon = object : Icon {
      override fun getIconWidth() = 16
      override fun getIconHeight() = 16

      override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
        g.color = Color.GRAY
        g.drawRect(x + 1, y + 2, 13, 11)
        g.drawLine(x + 4, y + 5, x + 6, y + 7)
        g.drawLine(x + 6, y + 7, x + 4, y + 9)
      }
    }
  }

  object General {
    /** A success mark: the look and feel's information icon. */
    @JvmField
    val SuccessLogin: Icon = UIManager.getIcon("OptionPane.informationIcon")

    /** A warning: the look and feel's warning icon. */
    @JvmField
    val NotificationWarning: Icon = UIManager.getIcon("OptionPane.warningIcon")
  }
}
