package com.intellij.platform.split.connection.impl

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import java.net.URI

/**
 * The application's connection flow: the URL the client was started for, its scope, whether it is
 * the initial connection and whether its link expired.
 */
@Service(Service.Level.APP)
class ConnectionFlowService {
  @Volatile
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
    @JvmStatic
    fun getInstance(): ConnectionFlowService = service()
  }
}
