package com.jetbrains.thinclient.connection

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.thinclient.connection.termination.ThinClientConnectionTerminationAction

/** Requests to end the session, each with the action to run once the connection has ended. */
@Service(Service.Level.APP)
internal class ThinClientTerminateSessionService {
  val requestTerminationSignal = Signal<ThinClientConnectionTerminationAction>()

  companion object {
    fun getInstance(): ThinClientTerminateSessionService = service()
  }
}
