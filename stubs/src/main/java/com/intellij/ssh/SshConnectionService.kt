// Stand-in for the host platform's SSH connection service: finds the user's running SSH agent (the
// socket named by SSH_AUTH_SOCK) and offers a connector to it with a description of where it is.
package com.intellij.ssh

import com.intellij.openapi.components.service
import com.jcraft.jsch.agentproxy.AgentProxyException
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import java.net.UnixDomainSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SocketChannel
import java.nio.file.Files
import java.nio.file.Path
import java.util.function.Supplier

class SshConnectionService {
  val agentProxyConnectorFactory: Supplier<Pair<Connector, String>?> = Supplier {
    val socket = System.getenv("SSH_AUTH_SOCK")?.takeIf { it.isNotBlank() } ?: return@Supplier null
    AgentSocketConnector(Path.of(socket)) to "SSH_AUTH_SOCK=$socket"
  }

  companion object {
    @JvmStatic
    fun getInstance(): SshConnectionService = service()
  }
}

/** Sends one agent request over the agent's Unix socket and reads the reply into the same buffer. */
private class AgentSocketConnector(private val socket: Path) : Connector {
  override fun getName() = "ssh-agent"

  override fun isAvailable() = Files.exists(socket)

  override fun query(buffer: Buffer) {
    try {
      SocketChannel.open(UnixDomainSocketAddress.of(socket)).use { channel ->
        channel.write(ByteBuffer.wrap(buffer.buffer, 0, buffer.length))
        buffer.reset()
        val length = ByteBuffer.allocate(4).also { read(channel, it) }.getInt(0)
        buffer.checkFreeSize(length)
        read(channel, ByteBuffer.wrap(buffer.buffer, 0, length))
      }
    }
    catch (e: java.io.IOException) {
      throw AgentProxyException(e.toString())
    }
  }

  private fun read(channel: SocketChannel, target: ByteBuffer) {
    while (target.hasRemaining()) {
      if (channel.read(target) < 0) throw java.io.EOFException("the agent closed the connection")
    }
  }
}
