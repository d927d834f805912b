/*
 * Writes connection lifecycle events as plain info lines to the IDE log. Each public method names
 * its event and passes its fields to one shared formatter, so every event line has the same shape.
 */
package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.openapi.diagnostic.logger
import kotlin.time.Duration

/** Usage statistics of the connection's life: each event is written to the statistics log with its fields. */
object CodeWithMeLifecycleUsagesCollector {
  object CodeWithMeLifecycleLogger {
    private val LOG = logger<CodeWithMeLifecycleUsagesCollector>()

    /**
     * Builds "event name=value …" with fields in call order and null printed as "null", e.g.
     * onReconnected(true, "s1", 1.5 s) gives "reconnected remoteDev=true session=s1
     * durationMs=1500".
     */
    private fun log(event: String, vararg fields: Pair<String, Any?>) =
      LOG.info(fields.joinToString(prefix = "$event ", separator = " ") { (name, value) -> "$name=$value" })

    fun onReconnectionFailed(isRemoteDev: Boolean, seamless: Boolean, sessionId: String, pingDirect: Int?, pingUiThread: Int?) =
      log("reconnection.failed", "remoteDev" to isRemoteDev, "seamless" to seamless, "session" to sessionId,
          "pingDirect" to pingDirect, "pingUiThread" to pingUiThread)

    /**
     * The duration is logged truncated to whole milliseconds.
     */
    fun onReconnected(isRemoteDev: Boolean, sessionId: String, duration: Duration) =
      log("reconnected", "remoteDev" to isRemoteDev, "session" to sessionId, "durationMs" to duration.inWholeMilliseconds)

    fun onDisconnected(isRemoteDev: Boolean, sessionId: String) =
      log("disconnected", "remoteDev" to isRemoteDev, "session" to sessionId)

    fun onConnectionStatistics(isRemoteDev: Boolean, sessionId: String) =
      log("connection.statistics", "remoteDev" to isRemoteDev, "session" to sessionId)
  }
}
