/*
 * Runs a private ssh-agent process and speaks the agent protocol to it over a Unix domain socket
 * for jsch's agent proxy. The agent starts lazily: the first query or ssh-add run goes through
 * startedAgentSocket, which launches ssh-agent on a fresh socket path and waits for the socket to
 * appear. Keys are added and removed only by ssh-add runs pointed at that socket, with an askpass
 * environment for passphrases. The nested AskPass program is what that environment runs to show a
 * passphrase dialog.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxyException
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.net.UnixDomainSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SocketChannel
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import javax.swing.JOptionPane
import javax.swing.JPasswordField
import kotlin.system.exitProcess

/**
 * An ssh-agent of its own, started on first use from the tools in [binariesDirectory], that holds only
 * the keys added to it; a connector to it for jsch's AgentProxy. Passphrases are asked through [askPass].
 */
class IsolatedSshAgentConnector private constructor(
  private val askPass: AskPassSupport,
  private val binariesDirectory: () -> File,
) : Connector {
  /**
   * Both are set together in startedAgentSocket; once the agent dies, the next call starts a new
   * one.
   */
  private var agent: Process? = null
  private var socket: Path? = null

  /**
   * ssh-add -D removes all identities from the agent.
   */
  fun clearKeys() = sshAdd("-D")

  fun addSshKey(keyFile: File) = sshAdd(keyFile.path)

  override fun getName() = "isolated ssh-agent"

  override fun isAvailable() = agent?.isAlive == true

  override fun query(buffer: Buffer) {
    try {
      // Each request opens a new connection and writes the request buffer up to its length.
      SocketChannel.open(UnixDomainSocketAddress.of(startedAgentSocket())).use { channel ->
        channel.write(ByteBuffer.wrap(buffer.buffer, 0, buffer.length))
        // The reply goes into the same buffer, so it is reset once the request has been sent.
        buffer.reset()
        // The reply starts with a 4-byte big-endian length, for example bytes 00 00 00 05 give 5,
        // followed by that many bytes of body.
        val length = ByteBuffer.allocate(4).also { readFully(channel, it) }.getInt(0)
        // Makes room for the announced length before the body is read; buffer.buffer is wrapped
        // only after this call.
        buffer.checkFreeSize(length)
        readFully(channel, ByteBuffer.wrap(buffer.buffer, 0, length))
      }
    }
    catch (e: IOException) {
      // I/O failures, including an agent that closes early, reach jsch as an AgentProxyException
      // carrying the exception's text.
      throw AgentProxyException(e.toString())
    }
  }

  private fun readFully(channel: SocketChannel, target: ByteBuffer) {
    while (target.hasRemaining()) {
      // One read may return fewer bytes than asked; a negative count means the stream ended, so a
      // short reply fails instead of looping forever.
      if (channel.read(target) < 0) throw EOFException("ssh-agent closed the connection")
    }
  }

  private fun sshAdd(vararg args: String) {
    val process = ProcessBuilder(listOf(tool("ssh-add")) + args)
      .redirectErrorStream(true)
      .redirectInput(ProcessBuilder.Redirect.from(File(if (File.separatorChar == '\\') "NUL" else "/dev/null")))
      .apply {
        // SSH_AUTH_SOCK points ssh-add at this agent, and starts the agent if it is not running
        // yet.
        environment()["SSH_AUTH_SOCK"] = startedAgentSocket().toString()
        environment().putAll(askPass.environment())
      }
      .start()
    // The output, with stderr merged in, is read fully before waitFor so that the process cannot
    // block on a full pipe; it also goes into the failure message.
    val output = process.inputStream.readAllBytes().toString(Charsets.UTF_8).trim()
    if (process.waitFor() != 0) throw IOException("ssh-add ${args.joinToString(" ")} failed: $output")
  }

  private fun tool(name: String) = File(binariesDirectory(), MsysSshAgentBinariesLocator.executable(name)).path

  /**
   * Synchronized so that concurrent first calls start only one agent.
   */
  @Synchronized
  private fun startedAgentSocket(): Path {
    socket?.takeIf { agent?.isAlive == true }?.let { return it }
    // A fresh temp directory for each start gives a socket path that no earlier agent used.
    val path = Files.createTempDirectory("ssh-agent").resolve("agent.sock")
    // -D keeps ssh-agent in the foreground, so this Process is the agent itself; -a sets the
    // socket path.
    val process = ProcessBuilder(tool("ssh-agent"), "-D", "-a", path.toString())
      .redirectErrorStream(true)
      .redirectOutput(ProcessBuilder.Redirect.DISCARD)
      .start()
    Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
    // Polls every 20 ms for up to 10 seconds until the socket exists; if the agent exits or time
    // runs out, the process is destroyed and the call fails.
    val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
    while (!Files.exists(path)) {
      if (!process.isAlive || System.nanoTime() > deadline) {
        process.destroy()
        throw IOException("ssh-agent did not start (socket $path)")
      }
      Thread.sleep(20)
    }
    agent = process
    socket = path
    return path
  }

  /** Lets ssh-add ask the user for a key's passphrase: the environment that points it to an askpass program. */
  fun interface AskPassSupport {
    fun environment(): Map<String, String>
  }

  /** The askpass program: asks for the passphrase in a dialog, prints it, fails when the user cancels. */
  object AskPass {
    @JvmStatic
    fun main(args: Array<String>) {
      val field = JPasswordField(30)
      // The prompt that ssh-add passes as arguments is shown above the password field.
      val answer = JOptionPane.showConfirmDialog(null, arrayOf(args.joinToString(" "), field), "SSH", JOptionPane.OK_CANCEL_OPTION)
      if (answer != JOptionPane.OK_OPTION) exitProcess(1)
      // ssh-add reads the passphrase from stdout; exit status 1 on cancel tells it that no
      // passphrase was given.
      println(String(field.password))
      exitProcess(0)
    }
  }

  companion object {
    /** An askpass that runs [AskPass] in a new JVM with this program's class path. */
    fun createIdeaAskPassSupport(): AskPassSupport {
      // The running JVM's executable, or plain java when the process info lacks it.
      val java = ProcessHandle.current().info().command().orElse("java")
      val command = "\"$java\" -cp \"${System.getProperty("java.class.path")}\" ${AskPass::class.java.name}"
      val windows = File.separatorChar == '\\'
      val script = Files.createTempFile("askpass", if (windows) ".cmd" else ".sh").toFile()
      // On Windows a .cmd passes its arguments on with %*; elsewhere a shell script execs the
      // command with its arguments, with dollar signs escaped so they stay literal inside double
      // quotes.
      script.writeText(if (windows) "@$command %*\r\n" else "#!/bin/sh\nexec ${command.replace("$", "\\$")} \"$@\"\n")
      script.setExecutable(true)
      script.deleteOnExit()
      // SSH_ASKPASS_REQUIRE=force makes ssh-add use the script even when a terminal is present.
      return AskPassSupport { mapOf("SSH_ASKPASS" to script.path, "SSH_ASKPASS_REQUIRE" to "force") }
    }

    fun createConnector(askPassSupport: AskPassSupport, binariesDirectory: () -> File): IsolatedSshAgentConnector =
      IsolatedSshAgentConnector(askPassSupport, binariesDirectory)
  }
}
