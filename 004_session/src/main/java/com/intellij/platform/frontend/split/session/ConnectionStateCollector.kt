package com.intellij.platform.frontend.split.session

import com.intellij.platform.frontend.split.link.ConnectionFlowManager
import com.intellij.platform.split.connection.impl.ConnectionFlowService
import com.intellij.platform.split.connection.impl.state.ConnectionState
import com.jetbrains.thinclient.connection.ThinClientConnectionInfoProvider
import com.jetbrains.thinclient.connection.state.ClientConnectionStateService
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.internal.Ref
import java.net.URI

/**
 * Reacts to connection events: drops the current connection session, updates its URI,
 * or starts a new connection and handles its result.
 *
 * @property sessionRef Reference to the current connection session
 * @property uriRef Reference to the current connection URI
 * @property stateStore Owner of the connection handling and the session id
 * @property scope Coroutine scope for managing connection lifecycle
 */
internal class ConnectionStateCollector(
  private val sessionRef: Ref.ObjectRef<ConnectionSession?>,
  private val uriRef: Ref.ObjectRef<URI?>,
  private val stateStore: SessionStateStore,
  private val scope: CoroutineScope,
) : FlowCollector<ConnectionEvent> {
  override suspend fun emit(value: ConnectionEvent) {
    when (value) {
      is ReconnectEvent -> {
        LOG.info("")
        sessionRef.element?.job?.cancelAndJoin()
        sessionRef.element = null
      }

      is ConnectionStateHolder -> {
        val uri = value.uri
        if (uriRef.element != uri) {
          ConnectionFlowService.getInstance().setLinkExpired(false)
          uriRef.element = uri
        }

        // A still running session only gets the new URI pushed into its flow
        val session = sessionRef.element
        if (session != null && session.job.isActive) {
          val connectionInfoProviderFlow = session.flow
          LOG.info("${connectionInfoProviderFlow.value.url}$uri")
          connectionInfoProviderFlow.value = ThinClientConnectionInfoProvider(uri)
          return
        }

        val arguments = ConnectionFlowArguments(stateStore.getSessionId(), uri)
        val result = (ConnectionFlowManager.getInstance() as ConnectionFlowManagerImpl).connect(arguments)

        when (result) {
          is LinkExpiredEvent -> {
            val state: ConnectionState = ClientConnectionStateService.getInstance().getState()
            LOG.info("${state.get()}")

            stateStore.getHandling().terminate()
          }

          is ConnectionErrorEvent -> {
            LOG.error("$uri")

            stateStore.getHandling().terminate()
          }

          is VersionMismatchEvent -> {
            LOG.error(" : ${result.getBuildNumber()}     : ${result.getServerBuildNumber()}")

            stateStore.getHandling().terminate()
          }

          is ConnectionHandler -> {
            LOG.info("")
            val linkConnectionInfoProviderFlow: MutableStateFlow<ThinClientConnectionInfoProvider> = MutableStateFlow(
              ThinClientConnectionInfoProvider(uri)
            )

            sessionRef.element = ConnectionSession(
              flow = linkConnectionInfoProviderFlow,
              job = scope.launch(CoroutineName("")) {
                stateStore.connectOnEdt(linkConnectionInfoProviderFlow, result)
              }
            )
          }
        }
      }
    }
  }
}
