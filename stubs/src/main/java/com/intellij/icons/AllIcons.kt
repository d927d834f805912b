// Stand-in for the host platform's icon set: small icons drawn from a symbol.
package com.intellij.icons

import java.awt.Component
import java.awt.Font
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.RenderingHints
import javax.swing.Icon

object AllIcons {
  object General {
    @JvmField
    val ContextHelp: Icon = SymbolIcon("?")
  }
}

private class SymbolIcon(private val symbol: String) : Icon {
  override fun getIconWidth() = 16
  override fun getIconHeight() = 16

  override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
    val g2 = g.create() as Graphics2D
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
    g2.color = c?.foreground ?: java.awt.Color.GRAY
    g2.drawOval(x + 1, y + 1, 13, 13)
    g2.font = Font(Font.DIALOG, Font.BOLD, 10)
    val metrics = g2.fontMetrics
    g2.drawString(symbol, x + (16 - metrics.stringWidth(symbol)) / 2, y + (16 + metrics.ascent - metrics.descent) / 2)
    g2.dispose()
  }
}
