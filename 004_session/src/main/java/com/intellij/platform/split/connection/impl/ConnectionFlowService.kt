package com.intellij.platform.split.connection.impl

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import java.net.URI

/** The application's connection flow: the URL the client was started for. */
@Service(Service.Level.APP)
class ConnectionFlowService {
  @Volatile
  var originalUrl: URI? = null

  companion object {
    @JvmStatic
    fun getInstance(): ConnectionFlowService = service()
  }
}
