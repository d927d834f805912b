package com.jetbrains.thinclient.sshAgentProxy.state

import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.util.application
import com.jetbrains.thinclient.sshAgentProxy.ConnectionParams
import com.jetbrains.thinclient.sshAgentProxy.SshAgentForwardingSettingsListener

/** SSH agent forwarding settings: whether it is on (changes are published), the last dialog choice, and the agent allowed for this session. */
@Service(Service.Level.APP)
class SshAgentForwardingSettings {
  @Volatile
  var forwardingEnabled: Boolean = false
    set(value) {
      if (field == value) return
      field = value
      application.messageBus.syncPublisher(SshAgentForwardingSettingsListener.TOPIC)(value)
    }

  @Volatile
  var lastDialogAuthState: AuthDialogState? = null

  /** The agent the user allowed for the rest of this session, if any. */
  @Volatile
  var currentSessionParams: ConnectionParams? = null

  /** The agent to use without asking: the one allowed for this session. */
  val connectionParams: ConnectionParams?
    get() = currentSessionParams

  companion object {
    @JvmStatic
    fun getInstance(): SshAgentForwardingSettings = service()
  }
}
