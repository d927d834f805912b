// Stand-in for the backend protocol's diagnostics model: the client asks the backend for the fingerprints
// of its session; the backend asks the client for the client's zipped logs (collect them or not).
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.RdCall

class CodeWithMeDiagnosticsModel {
  val getFingerprints = RdCall<Unit, DiagnosticsFingerprints>()
  val getClientLogs = RdCall<Boolean, ByteArray?>()
}

class DiagnosticsFingerprints(val fingerprints: List<String>)

val IProtocol.codeWithMeDiagnosticsModel: CodeWithMeDiagnosticsModel
  get() = getOrCreateExtension(CodeWithMeDiagnosticsModel::class) { CodeWithMeDiagnosticsModel() }
