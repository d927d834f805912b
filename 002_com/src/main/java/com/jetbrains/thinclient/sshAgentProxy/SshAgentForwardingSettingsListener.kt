package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.messages.Topic

/** The topic on which the new state is published when the user turns SSH agent forwarding on or off. */
object SshAgentForwardingSettingsListener {
  @Suppress("UNCHECKED_CAST")
  @JvmField
  val TOPIC: Topic<(Boolean) -> Unit> = Topic("SshAgentForwardingSettingsListener", Function1::class.java as Class<(Boolean) -> Unit>)
}
