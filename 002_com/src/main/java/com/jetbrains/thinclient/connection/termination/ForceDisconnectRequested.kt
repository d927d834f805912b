/*
 * Turns the first force-disconnect signal into a termination action that shows a message from the
 * frontend bundle and then records the client-disconnected code as the terminal connection state.
 */
package com.jetbrains.thinclient.connection.termination

import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.ForceDisconnectService
import com.jetbrains.thinclient.connection.ConnectionCode
import com.jetbrains.thinclient.connection.state.ClientConnectionStateService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class ForceDisconnectRequested : ConnectionTerminationCustomizer {
  override suspend fun getTerminationActionSuspending(): ThinClientConnectionTerminationAction {
    // Suspends until the disconnect signal first emits; the emitted value is ignored, and first()
    // stops collecting after that one element.
    return ForceDisconnectService.getInstance().disconnect.asFlow().map {
      object : ThinClientConnectionTerminationAction {
        override val message: String
          get() = PlatformFrontendSplitBundle.message("")

        override suspend fun runAfterTermination() {
          ClientConnectionStateService.setTerminalState(ConnectionCode.CLIENT_DISCONNECTED.value)
        }
      }
    }.first()
  }
}
