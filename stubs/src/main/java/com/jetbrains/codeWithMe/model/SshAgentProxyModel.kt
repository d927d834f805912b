// Stand-in for the backend protocol's SSH agent proxy model: whether forwarding is enabled, and the
// backend's calls for a requesting process: list the agent's identities, sign data with one of them.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.Property

class SshAgentProxyModel {
  val enabled = Property(false)
  val requestIdentities = RdCall<SshRequestIdentitiesRequest, List<SshIdentity>>()
  val signRequest = RdCall<SshSignRequest, SignRequestResult>()
}

val IProtocol.sshAgentProxyModel: SshAgentProxyModel
  get() = getOrCreateExtension(SshAgentProxyModel::class) { SshAgentProxyModel() }

/** The backend process that asks for the agent. [processTree] is null when only its command line is known. */
data class SshRequesterProcessInfo(
  val pid: Int,
  val executable: String,
  val fullCommandLine: String,
  val processTree: String?,
)

data class SshRequestIdentitiesRequest(val requesterProcess: SshRequesterProcessInfo)

class SshIdentity(val blob: ByteArray, val comment: String) {
  override fun toString() = "SshIdentity($comment)"
}

class SshSignRequest(val requesterProcess: SshRequesterProcessInfo, val keyBlob: ByteArray, val data: ByteArray) {
  override fun toString() = "SshSignRequest(${requesterProcess.pid}, ${data.size} bytes)"
}

sealed class SignRequestResult

class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()

class FailureSignRequestResult : SignRequestResult()
