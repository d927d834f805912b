// Stand-in for the JetBrains runtime API: font metrics for a font and rendering context, and the
// advance of one code point in them, measured with java.awt.font.
package com.jetbrains

import java.awt.Font
import java.awt.font.FontRenderContext

object JBR {
  class ContextFontMetrics internal constructor(font: Font, private val context: FontRenderContext) : java.awt.FontMetrics(font) {
    override fun getFontRenderContext() = context
  }

  class FontMetricsAccessor internal constructor() {
    fun getMetrics(font: Font, context: FontRenderContext): java.awt.FontMetrics = ContextFontMetrics(font, context)

    fun codePointWidth(metrics: java.awt.FontMetrics, codePoint: Int): Float =
      metrics.font.getStringBounds(String(Character.toChars(codePoint)), metrics.fontRenderContext).width.toFloat()
  }

  @JvmStatic
  fun getFontMetricsAccessor(): FontMetricsAccessor = FontMetricsAccessor()
}
