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
}
