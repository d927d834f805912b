// Stand-in for the rd client platform: the protocol a client session talks to its backend over, held by
// the session as one of its services.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol

fun ClientAppSession.getProtocol(): IProtocol = getService(IProtocol::class.java)

val ClientAppSession.protocol: IProtocol
  @JvmName("protocol") get() = getProtocol()
