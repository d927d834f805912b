// Stand-in for the host platform's editor colour schemes: the global scheme with its font
// preferences, and the topic telling scheme changes.
package com.intellij.openapi.editor.colors

import com.intellij.util.messages.Topic

/** The editor font: family, size, and the sub-families used for regular and bold text. */
class FontPreferences(var fontFamily: String, private var size: Float) {
  var regularSubFamily: String? = null
  var boldSubFamily: String? = null

  fun getSize2D(fontFamily: String): Float = size
}

class EditorColorsScheme(val fontPreferences: FontPreferences)

fun interface EditorColorsListener {
  fun globalSchemeChange(scheme: EditorColorsScheme?)
}

class EditorColorsManager {
  var globalScheme: EditorColorsScheme = EditorColorsScheme(FontPreferences(java.awt.Font.MONOSPACED, 13f))

  companion object {
    @JvmField
    val TOPIC = Topic(EditorColorsListener::class.java)

    private val instance = EditorColorsManager()

    @JvmStatic
    fun getInstance(): EditorColorsManager = instance
  }
}
