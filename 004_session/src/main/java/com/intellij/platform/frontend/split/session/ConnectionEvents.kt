package com.intellij.platform.frontend.split.session

import java.net.URI

/** What the link flow tells a session: connect to a URI, or drop the current connection. */
internal interface ConnectionEvent

/** Drop the running connection session; the next [ConnectionStateHolder] starts a new one. */
internal object ReconnectEvent : ConnectionEvent

/** The URI the session connects to now. */
internal data class ConnectionStateHolder(val uri: URI) : ConnectionEvent

/** What [ConnectionFlowManagerImpl.connect] gives back: a connection, or the event that stopped it. */
internal interface ConnectionFlowResult

/** The link the session was started from is no longer valid. */
internal object LinkExpiredEvent : ConnectionFlowResult

/** The connection could not be opened. */
internal object ConnectionErrorEvent : ConnectionFlowResult

/** The client's build does not fit the backend's. */
internal class VersionMismatchEvent(private val buildNumber: String, private val serverBuildNumber: String) : ConnectionFlowResult {
  fun getBuildNumber(): String = buildNumber

  fun getServerBuildNumber(): String = serverBuildNumber
}
