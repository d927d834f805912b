// Stand-in for the rd client's session listener: application listeners subscribed to TOPIC are told of
// each client session once it is set up, with the lifetime of that session.
package com.jetbrains.rdclient.connection

import com.intellij.openapi.client.ClientAppSession
import com.intellij.util.messages.Topic
import com.jetbrains.rd.util.lifetime.Lifetime

interface ClientSessionListener {
  fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession)

  companion object {
    @JvmField
    val TOPIC = Topic(ClientSessionListener::class.java)
  }
}
