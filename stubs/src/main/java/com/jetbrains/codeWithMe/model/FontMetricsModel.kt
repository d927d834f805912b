// Stand-in for the backend protocol's font metrics model: which text is measured (font type, style,
// size, monitor scale, antialiasing, fractional metrics), the advances measured, the text rendering
// properties of the client, and the remote control session they are sent through.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

enum class FontType { UI, Editor, Monospaced }

enum class TextAntiAliasing { Off, Greyscale, Subpixel }

data class FontMetricsKey(
  val fontType: FontType,
  val style: Int,
  val fontSize: Float,
  val monitorScale: Float,
  val antiAliasing: TextAntiAliasing,
  val fractionalMetrics: Boolean,
)

class CharacterAdvances(val ascii: FloatArray, val cjk: Float, val hangul: Float)

class FontMetrics(val key: FontMetricsKey, val advances: CharacterAdvances)

class RemoteTextRenderingProperties(
  val uiTextAntiAliasing: TextAntiAliasing,
  val uiTextFractionalMetrics: Boolean,
  val editorTextAntiAliasing: TextAntiAliasing,
  val editorTextFractionalMetrics: Boolean,
  val fontMetrics: List<FontMetrics>,
)

class RemoteControlSession {
  val textRenderingProperties = Property<RemoteTextRenderingProperties?>(null)
  val additionalFontMetrics = Signal<List<FontMetrics>>()
}
