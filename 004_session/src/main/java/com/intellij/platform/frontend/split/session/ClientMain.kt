package com.intellij.platform.frontend.split.session

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshRequestIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.intellij.openapi.client.ClientAppSessionImpl
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.cef.FrontendCefResourceHandler
import com.jetbrains.thinclient.sshAgentProxy.SshAgentProxyEndPoint
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.cef.callback.CefCallback
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.util.concurrent.CompletableFuture
import kotlin.system.exitProcess

/**
 * The client's start: does what the host's start-up would for one job (creates the stand-in
 * application, registers the project's services and extensions) and then calls the project's class
 * that the host calls. `client` alone lists the commands.
 */
private class Command(val usage: String, val run: (List<String>) -> Unit)

private val commands: Map<String, Command> = linkedMapOf(
  "ssh-agent-proxy" to Command("[--enable]: a client session with SSH agent forwarding (on with --enable); the backend asks for the agent's identities") { args ->
    SshAgentForwardingSettings.getInstance().forwardingEnabled = "--enable" in args
    val bus = ApplicationManager.getApplication().messageBus
    // the plugin descriptor registers the endpoint as a client-session listener
    bus.connect().subscribe(ClientSessionListener.TOPIC, SshAgentProxyEndPoint(CoroutineScope(SupervisorJob())))
    // a session is set up and handed to every listener
    val sessionLifetime = LifetimeDefinition()
    val session = ClientAppSessionImpl().apply { registerService(IProtocol::class.java, Protocol()) }
    bus.syncPublisher(ClientSessionListener.TOPIC).appSessionInitialized(sessionLifetime, session)
    // the backend asks for the agent's identities on behalf of one of its processes
    val process = ProcessHandle.current().info()
    val requester = SshRequesterProcessInfo(ProcessHandle.current().pid().toInt(), process.command().orElse(""),
                                            process.commandLine().orElse(""), null)
    val result = CompletableFuture<RdTaskResult<List<SshIdentity>>>()
    session.protocol.sshAgentProxyModel.requestIdentities.startAndAdviseOn(
      sessionLifetime, createBackgroundScheduler(sessionLifetime, "backend"), SshRequestIdentitiesRequest(requester)) { result.complete(it) }
    when (val identities = result.get()) {
      is RdTaskResult.Success -> identities.value.forEach { println(it.comment) }
      is RdTaskResult.Fault -> throw identities.error
      is RdTaskResult.Cancelled -> println("cancelled")
    }
    sessionLifetime.terminate()
  },
  "cef-resource" to Command("<url>: the embedded browser asks for a resource, which the frontend's handler requests from the backend's browser") { args ->
    val url = args.singleOrNull() ?: throw IllegalArgumentException("usage: cef-resource <url>")
    val lifetime = LifetimeDefinition()
    val browser = RdCefBrowser()
    // the browser's request handler creates one resource handler per request
    val handler = FrontendCefResourceHandler(1, browser, null, 1L, createBackgroundScheduler(lifetime, "cef"))
    val continued = CompletableFuture<Boolean>()
    handler.processRequest(CefRequest(url), object : CefCallback {
      override fun Continue() {
        continued.complete(true)
      }

      override fun cancel() {
        continued.complete(false)
      }
    })
    if (continued.get()) {
      val response = CefResponse()
      handler.getResponseHeaders(response, IntRef(), StringRef())
      println("${response.status} ${response.statusText} ${response.mimeType}")
    }
    else {
      println("request cancelled: no answer from the backend")
    }
    lifetime.terminate()
  },
)

fun main(args: Array<String>) {
  val command = args.firstOrNull()?.let(commands::get)
  if (command == null) {
    println("usage: client <command> [arguments]")
    commands.forEach { (name, c) -> println("  $name ${c.usage}") }
    exitProcess(if (args.isEmpty()) 0 else 2)
  }
  try {
    command.run(args.drop(1))
  }
  catch (e: Throwable) {
    // A class whose packed string table is empty in this build can't load: say so and fail.
    System.err.println("${args[0]}: ${e.javaClass.name}: ${e.message}")
    generateSequence(e.cause) { it.cause }.forEach { System.err.println("  caused by ${it.javaClass.name}: ${it.message}") }
    exitProcess(1)
  }
  exitProcess(0)
}
