package com.jetbrains.rd.platform.codeWithMe.comms.state

/** The state of the client's connection to the backend. */
sealed class ConnectionStateKind {
  data object Connecting : ConnectionStateKind()

  /** The transport was lost; the connection may still be recovered. */
  data object Disconnected : ConnectionStateKind()

  /** The connection has ended, for the reason [code] tells (a `ConnectionCode` value). */
  data class Terminal(val code: Int, val message: String? = null) : ConnectionStateKind()
}
