package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.GraphicsEnvironment
import javax.swing.Timer

/**
 * Calls [listener] on the Swing thread whenever the screens change (their number or scales) while this
 * lifetime lives. AWT tells no such change publicly, so the screens are looked at once a second.
 */
fun Lifetime.addDisplayChangeListener(listener: () -> Unit) {
  fun screens() = GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.map { it.defaultConfiguration.defaultTransform }
  if (GraphicsEnvironment.isHeadless()) return
  var last = screens()
  val timer = Timer(1000) {
    val now = screens()
    if (now != last) {
      last = now
      listener()
    }
  }
  timer.start()
  onTermination { timer.stop() }
}
