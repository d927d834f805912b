package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

/** Tells the backend the client's font metrics, at the start of a remote control session and on demand. */
interface ThinClientFontMetricsReporterBase {
  fun initialize(lifetime: Lifetime, session: RemoteControlSession)

  /** Called where text was drawn with metrics the backend didn't know ([g] holds the font and hints). */
  fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)
}
