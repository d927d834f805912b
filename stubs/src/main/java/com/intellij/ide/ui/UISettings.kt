// Stand-in for the host platform's UI settings: help tooltips on, text antialiasing greyscale in the
// IDE and the editor, fractional metrics off in the editor; each can be set.
package com.intellij.ide.ui

import java.awt.RenderingHints

class UISettings {
  var ideAAType: AntialiasingType = AntialiasingType.GREYSCALE
  var editorAAType: AntialiasingType = AntialiasingType.GREYSCALE

  companion object {
    @JvmStatic
    val instance: UISettings = UISettings()

    @JvmStatic
    var isIdeHelpTooltipEnabled: Boolean = true

    @JvmStatic
    var editorFractionalMetricsHint: Any = RenderingHints.VALUE_FRACTIONALMETRICS_OFF
  }
}

enum class AntialiasingType(val hint: Any) {
  SUBPIXEL(RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB),
  GREYSCALE(RenderingHints.VALUE_TEXT_ANTIALIAS_ON),
  OFF(RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);

  companion object {
    /** The text antialiasing hint of the editor or of the rest of the IDE. */
    @JvmStatic
    fun getKeyForCurrentScope(inEditor: Boolean): Any? =
      (if (inEditor) UISettings.instance.editorAAType else UISettings.instance.ideAAType).hint
  }
}
