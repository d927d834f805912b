package com.intellij.platform.split.connection.impl

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.net.URI

/** The state of the application's connection flow: the URI it was opened with, its scope, whether its link expired. */
@Service(Service.Level.APP)
class ConnectionFlowService {
  var originalUrl: URI? = null
  var isInitialConnection: Boolean = false
  val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + CoroutineName("ConnectionFlowService"))

  @Volatile
  private var linkExpired: Boolean = false

  fun isLinkExpired(): Boolean = linkExpired

  fun setLinkExpired(value: Boolean) {
    linkExpired = value
  }

  companion object {
    fun getInstance(): ConnectionFlowService = service()
  }
}
