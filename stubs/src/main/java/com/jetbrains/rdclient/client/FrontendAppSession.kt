// Stand-in for the rd client's session: a client application session bound to the protocol it talks
// to the backend over.
package com.jetbrains.rdclient.client

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.framework.IProtocol

class FrontendAppSession(val rdProtocol: IProtocol) : ClientAppSession

val ClientAppSession.protocol: IProtocol
  get() = (this as FrontendAppSession).rdProtocol
