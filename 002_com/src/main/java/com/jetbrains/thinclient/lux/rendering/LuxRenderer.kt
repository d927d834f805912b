/*
 * Keeps an ARGB bitmap per remote panel. Frames from the backend are queued to the Swing thread,
 * copied into the bitmap at their bounds clipped to its size, announced to listeners and
 * repainted; draw paints the bitmap at the origin.
 */
package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxFrame
import com.jetbrains.rd.ide.model.LxGraphics
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent
import javax.swing.SwingUtilities

/** Draws the frames the backend sends for a remote panel into a bitmap of the panel's size, and paints that bitmap. */
class LuxRenderer(lifetime: Lifetime, private val panel: JComponent, graphics: LxGraphics) {
  val listeners: MutableCollection<LuxRendererListener> = CopyOnWriteArrayList()
  private var bitmap: BufferedImage? = null

  init {
    // Rendering runs on the event thread and is skipped if the lifetime ended before it ran.
    graphics.frames.advise(lifetime) { frame -> SwingUtilities.invokeLater { if (lifetime.isAlive) render(frame) } }
  }

  /** Sizes the bitmap to the panel (keeping what it shows) and repaints. */
  fun updateRenderer() {
    val width = panel.width
    val height = panel.height
    val old = bitmap
    // A zero-size panel keeps the old bitmap; a new size gets a fresh bitmap with the old content
    // copied to its top-left corner.
    if (width > 0 && height > 0 && (old == null || old.width != width || old.height != height)) {
      bitmap = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB).also { if (old != null) it.createGraphics().apply { drawImage(old, 0, 0, null); dispose() } }
    }
    panel.repaint()
  }

  fun draw(g: Graphics2D) {
    bitmap?.let { g.drawImage(it, 0, 0, null) }
  }

  val bitmapSizeInBytes: Long get() = bitmap?.let { it.width.toLong() * it.height * 4 } ?: 0

  private fun render(frame: LxFrame) {
    if (bitmap == null) updateRenderer()
    val target = bitmap ?: return
    val b = frame.bounds
    val x = b.x.coerceAtLeast(0)
    val y = b.y.coerceAtLeast(0)
    val width = minOf(b.x + b.width, target.width) - x
    val height = minOf(b.y + b.height, target.height) - y
    if (width <= 0 || height <= 0) return
    // Clips to the bitmap: bounds x=-10, width=50 on a 30-wide bitmap give x=0 and
    // width=min(40,30)-0=30, and each row is read from pixel 10 of the frame row.
    target.setRGB(x, y, width, height, frame.pixels, (y - b.y) * b.width + (x - b.x), b.width)
    listeners.forEach { it.frameRendered(b) }
    panel.repaint(x, y, width, height)
  }
}
