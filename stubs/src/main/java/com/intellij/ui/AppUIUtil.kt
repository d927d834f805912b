// Stand-in for the host platform's application UI helpers.
package com.intellij.ui

import com.intellij.ui.scale.ScaleContext
import com.intellij.util.ui.UIUtil
import javax.swing.Icon
import javax.swing.ImageIcon

object AppUIUtil {
  @JvmStatic
  fun invokeOnEdt(runnable: Runnable) = UIUtil.invokeLaterIfNeeded(runnable)

  /**
   * The application icon at [size] points: the image named by the system property
   * "client.application.icon" (a file or URL), or null when none is set or it can't be read.
   */
  @JvmStatic
  fun loadApplicationIcon(context: ScaleContext, size: Int): Icon? {
    val location = System.getProperty("client.application.icon") ?: return null
    val image = try {
      javax.imageio.ImageIO.read(if (location.contains("://")) java.net.URL(location) else java.io.File(location).toURI().toURL())
    }
    catch (e: java.io.IOException) {
      null
    } ?: return null
    val pixels = Math.round(size * context.scale).toInt()
    return ImageIcon(image.getScaledInstance(pixels, pixels, java.awt.Image.SCALE_SMOOTH))
  }
}
