package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.text.nullize
import java.nio.file.Files
import java.nio.file.Path

/** The agent to forward: the user's running agent, or an own agent loaded with one key file. */
class ConnectionParams {
  var forwardingType: ForwardingType = ForwardingType.LocalAgent
  var forwardingTypeProperty: ForwardingType by this::forwardingType

  /** The key file the user chose; empty for the auto-detected one. */
  var filePath: String = ""
  var keyTextFileProperty: String by this::filePath

  /** The user's default key file, the first of ~/.ssh/id_ed25519, id_ecdsa and id_rsa that exists (reads the disk). */
  val autodetectedKeyPath: String?
    get() = listOf("id_ed25519", "id_ecdsa", "id_rsa")
      .map { Path.of(System.getProperty("user.home"), ".ssh", it) }
      .firstOrNull { Files.isRegularFile(it) }
      ?.toString()

  /** The key file to load: the chosen one, else the auto-detected one. */
  val resolvedKeyPath: String
    get() = filePath.nullize(true) ?: autodetectedKeyPath ?: filePath

  override fun toString() = "ConnectionParams(forwardingType=$forwardingType, filePath=$filePath)"
}
