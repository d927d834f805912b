package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.logger
import com.intellij.platform.split.connection.impl.exception.TerminalConnectionException
import com.jetbrains.codeWithMe.model.CodeWithMeConnectionExtModel
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger
import com.jetbrains.thinclient.connection.state.ClientConnectionStateService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** Makes the client's protocol connections and handles their end: requests over the wire, disconnection, statistics. */
internal class ThinClientConnectionFactory {
  /** What the backend asks over the wire: to reconnect, or to end the connection. */
  sealed interface TerminationState {
    data object Reconnection : TerminationState
    data object Termination : TerminationState
  }

  val wireTerminationRequested = MutableSharedFlow<TerminationState>(extraBufferCapacity = 16)

  companion object {
    private val LOG = logger<ThinClientConnectionFactory>()

    suspend fun onDisconnection(connectionModel: CodeWithMeConnectionExtModel, connectionData: ProtocolConnectionData) {
      LOG.info("Disconnected from session ${connectionData.sessionId}")
      CodeWithMeLifecycleLogger.onDisconnected(connectionData.isRemoteDev, connectionData.sessionId)
      ClientConnectionStateService.setState(ConnectionStateKind.Disconnected)
    }

    suspend fun runLogConnectionStatistics(connectionData: ProtocolConnectionData) {
      CodeWithMeLifecycleLogger.onConnectionStatistics(connectionData.isRemoteDev, connectionData.sessionId)
    }
  }
}

/** Ends the watch of wire requests with a terminal failure once the backend asks to end the connection. */
internal object TerminationRequestCollector : FlowCollector<ThinClientConnectionFactory.TerminationState> {
  override suspend fun emit(value: ThinClientConnectionFactory.TerminationState) {
    throw TerminalConnectionException("The backend ended the connection")
  }
}
