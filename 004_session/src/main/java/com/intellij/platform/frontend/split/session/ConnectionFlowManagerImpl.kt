package com.intellij.platform.frontend.split.session

import com.intellij.platform.frontend.split.link.ConnectionFlowManager
import com.intellij.platform.split.connection.impl.ConnectionFlowService
import com.jetbrains.thinclient.link.ConnectionFlowArguments

/** Opens the connection flow of a link: a [ConnectionHandler] for its URI, unless the link has expired. */
internal open class ConnectionFlowManagerImpl : ConnectionFlowManager {
  open suspend fun connect(arguments: ConnectionFlowArguments): ConnectionFlowResult {
    if (ConnectionFlowService.getInstance().isLinkExpired()) return LinkExpiredEvent
    return ConnectionHandler(arguments.sessionId, 0L, arguments.uri)
  }
}
