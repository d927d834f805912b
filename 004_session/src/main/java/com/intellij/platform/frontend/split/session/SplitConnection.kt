package com.intellij.platform.frontend.split.session

/** A connection to the backend that a session starts once its link has been resolved. */
internal interface SplitConnection : ConnectionFlowResult {
  fun getSessionId(key: Long): String

  suspend fun start(key: Long)
}
