/*
 * Declares the two requests an SSH agent answers, identity listing and signing, each taking a
 * request object and returning its result directly.
 */
package com.jetbrains.rd.platform.codeWithMe.sshAgentProxy

import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshRequestIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshSignRequest

/** An SSH agent that answers the backend's agent requests. */
interface SshAgentConnection {
  /**
   * Returns the identities the agent offers.
   */
  fun requestIdentities(request: SshRequestIdentitiesRequest): List<SshIdentity>

  fun sign(request: SshSignRequest): SignRequestResult
}
