package com.intellij.platform.frontend.split.session

import com.intellij.openapi.application.EDT
import com.jetbrains.thinclient.connection.ThinClientConnectionInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * Owns a link session: its id, its handling (which ends the session's [scope]) and the running of its
 * connections on the EDT.
 */
internal class SessionStateStore(private val sessionId: String, scope: CoroutineScope) {
  private val handling = SessionHandling(scope)

  fun getSessionId(): String = sessionId

  fun getHandling(): SessionHandling = handling

  /**
   * Starts [handler] and runs its connection on the EDT until it ends; [ConnectionLifecycleCoroutine]
   * turns the way it ends into the terminal connection state. The lifecycle opens the connection for
   * the handler's own URI; [flow] is the session's URI flow.
   */
  suspend fun connectOnEdt(flow: StateFlow<ThinClientConnectionInfoProvider>, handler: ConnectionHandler) {
    withContext(Dispatchers.EDT) {
      handler.start(0L)
      ConnectionLifecycleCoroutine(handler)(this)
    }
  }
}

/** Ends a session: cancels the scope its events are handled in. */
internal class SessionHandling(private val scope: CoroutineScope) {
  fun terminate() {
    scope.cancel()
  }
}
