// Stand-in for the host platform's UI helpers.
package com.intellij.util.ui

import java.awt.Font
import javax.swing.SwingUtilities
import javax.swing.text.StyleContext

object UIUtil {
  /** The font with the look and feel's fallback fonts for characters it lacks. */
  @JvmStatic
  fun getFontWithFallback(font: Font): Font = StyleContext.getDefaultStyleContext().getFont(font.family, font.style, font.size)
    .deriveFont(font.size2D)

  @JvmStatic
  fun invokeLaterIfNeeded(runnable: Runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run() else SwingUtilities.invokeLater(runnable)
  }

  /** Whether a dark look and feel is on: the label background is dark. */
  @JvmStatic
  fun isUnderDarcula(): Boolean {
    val background = javax.swing.UIManager.getColor("Panel.background") ?: return false
    return (background.red + background.green + background.blue) / 3 < 128
  }
}
