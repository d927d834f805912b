/*
 * Keeps one connection state per application in a service. The companion's setters fetch the
 * service and log each change before setting it, so callers need no instance.
 */
package com.jetbrains.thinclient.connection.state

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.split.connection.impl.state.ConnectionState
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind

/** Holds the state of the client's connection to the backend. */
@Service(Service.Level.APP)
class ClientConnectionStateService {
  /**
   * Starts as Connecting until a setter runs.
   */
  private val state = ConnectionState(ConnectionStateKind.Connecting)

  fun getState(): ConnectionState = state

  companion object {
    private val LOG = logger<ClientConnectionStateService>()

    fun getInstance(): ClientConnectionStateService = service()

    fun setState(kind: ConnectionStateKind) {
      LOG.info("Connection state: $kind")
      getInstance().state.set(kind)
    }

    /**
     * Wraps the code and message in a Terminal kind and goes through setState, so it is logged
     * too.
     */
    fun setTerminalState(code: Int, message: String? = null) = setState(ConnectionStateKind.Terminal(code, message))
  }
}
