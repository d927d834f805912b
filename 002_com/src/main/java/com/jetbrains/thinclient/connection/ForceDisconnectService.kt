package com.jetbrains.thinclient.connection

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.jetbrains.rd.util.reactive.Signal

/** The user's request to disconnect from the backend. */
@Service(Service.Level.APP)
internal class ForceDisconnectService {
  val disconnect = Signal<Unit>()

  companion object {
    fun getInstance(): ForceDisconnectService = service()
  }
}
