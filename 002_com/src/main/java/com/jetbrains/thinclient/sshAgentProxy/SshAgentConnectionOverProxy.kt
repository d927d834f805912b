/*
 * Serves the backend's SSH agent requests by passing them to a local agent through jsch's
 * AgentProxy, which lists identities and signs data with a chosen key.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshRequestIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshSignRequest
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection

/** Answers the backend's agent requests from the agent behind [agentProxy]. */
class SshAgentConnectionOverProxy(private val agentProxy: AgentProxy) : SshAgentConnection {
  /**
   * The request's fields are not used; each identity keeps its key blob, and its comment is
   * decoded as UTF-8.
   */
  override fun requestIdentities(request: SshRequestIdentitiesRequest): List<SshIdentity> =
    agentProxy.identities.map { SshIdentity(it.blob, String(it.comment, Charsets.UTF_8)) }

  override fun sign(request: SshSignRequest): SignRequestResult {
    val signature = agentProxy.sign(request.keyBlob, request.data)
    // A null signature from the proxy becomes a failure result, not an exception.
    return if (signature == null) FailureSignRequestResult() else SuccessSignRequestResult(signature)
  }
}
