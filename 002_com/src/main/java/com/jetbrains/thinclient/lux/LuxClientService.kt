package com.jetbrains.thinclient.lux

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.platform.split.connection.protocol.wire.WireStats

/** The client's remote-UI (lux) state shared by its panels: the connection's wire statistics, where they are gathered. */
@Service
class LuxClientService {
  @Volatile
  var wireStats: WireStats? = null

  companion object {
    fun getInstance(): LuxClientService = service()
  }
}
