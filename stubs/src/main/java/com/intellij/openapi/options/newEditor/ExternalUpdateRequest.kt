// Stand-in for the host platform's request that the Settings dialog look at a page again (its
// modified state changed from outside).
package com.intellij.openapi.options.newEditor

import com.intellij.openapi.options.Configurable
import com.intellij.util.messages.Topic

fun interface ExternalUpdateRequest {
  fun requestUpdate(configurable: Configurable)

  companion object {
    @JvmField
    val TOPIC = Topic(ExternalUpdateRequest::class.java)
  }
}
