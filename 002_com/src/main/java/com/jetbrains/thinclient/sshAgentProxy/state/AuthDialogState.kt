package com.jetbrains.thinclient.sshAgentProxy.state

import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType

/** What the user chose in the SSH agent access dialog; the dialog starts from the last choice. */
class AuthDialogState {
  var accessType: ProvideAccessType = ProvideAccessType.AllowForThisRequest
  var accessTypeProperty: ProvideAccessType by this::accessType
  var connectionParams: ConnectionParams = ConnectionParams()
}
