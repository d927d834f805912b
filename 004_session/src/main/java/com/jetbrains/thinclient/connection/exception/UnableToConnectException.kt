package com.jetbrains.thinclient.connection.exception

import com.intellij.platform.split.connection.impl.exception.TerminalConnectionException
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.ConnectionCode

/** The connection could not be opened; carries the terminal state to show for it. */
class UnableToConnectException(private val code: ConnectionCode, message: String?, cause: Throwable? = null)
  : TerminalConnectionException(message, cause) {
  fun toTerminalState(): ConnectionStateKind.Terminal = ConnectionStateKind.Terminal(code.value, message)
}
