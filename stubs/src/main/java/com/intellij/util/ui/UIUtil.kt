// Stand-in for the host platform's UI helpers.
package com.intellij.util.ui

import com.intellij.util.containers.JBIterable
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Cursor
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

  /** Whether a dark look and feel is on: the panel background is dark. */
  @JvmStatic
  fun isUnderDarcula(): Boolean {
    val background = javax.swing.UIManager.getColor("Panel.background") ?: return false
    return (background.red + background.green + background.blue) / 3 < 128
  }

  @JvmStatic
  fun setCursor(component: Component, cursor: Cursor?) {
    if (component.cursor != cursor) component.cursor = cursor
  }

  /** [color] with [alpha] (0..255). */
  @JvmStatic
  fun toAlpha(color: Color, alpha: Int): Color = Color(color.red, color.green, color.blue, alpha.coerceIn(0, 255))

  /** Lays out [component] and every container inside it. */
  @JvmStatic
  fun layoutRecursively(component: Component) {
    if (component !is Container) return
    component.doLayout()
    component.components.forEach(::layoutRecursively)
  }

  @JvmStatic
  fun uiTraverser(root: Component?): ComponentTraverser = ComponentTraverser(root)
}

/** Walks a Swing component tree. */
class ComponentTraverser(private val root: Component?) {
  /** The root, then each child's subtree in order. */
  fun preOrderDfsTraversal(): JBIterable<Component> = JBIterable(Iterable { walk(root).iterator() })

  private fun walk(component: Component?): Sequence<Component> = sequence {
    if (component == null) return@sequence
    yield(component)
    if (component is Container) component.components.forEach { yieldAll(walk(it)) }
  }
}
