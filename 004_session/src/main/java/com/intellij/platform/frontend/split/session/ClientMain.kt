package com.intellij.platform.frontend.split.session

import com.intellij.cwm.connection.lobby.LobbyServerSessionClient
import com.intellij.cwm.connection.lobby.LobbyServerSessionClientImpl
import com.intellij.cwm.connection.lobby.LobbyServerSessionGuestClientConfiguration
import com.intellij.openapi.application.ApplicationManager
import com.intellij.platform.frontend.split.link.ConnectionFlowManager
import com.jetbrains.codeWithMe.lobby.JoinRequest
import com.jetbrains.thinclient.connection.state.ClientConnectionStateService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import java.net.URI
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess

/**
 * The client's start: does what the host's start-up would for one job (creates the stand-in
 * application, registers the project's services and extensions) and then calls the project's class
 * that the host calls. `client` alone lists the commands.
 */
private class Command(val usage: String, val run: (List<String>) -> Unit)

private val commands: Map<String, Command> = linkedMapOf(
  // A guest joins a session through the lobby: the lobby's answer tells where the host is.
  "join" to Command("<lobby session url>") { args ->
    require(args.size == 1) { "join needs the lobby session url" }
    val client: LobbyServerSessionClient = LobbyServerSessionClientImpl(LobbyServerSessionGuestClientConfiguration(args[0]))
    println(client.join(JoinRequest()))
  },
  // The link flow hands the session a URI: the collector opens the connection and follows its state.
  "connect" to Command("<uri>") { args ->
    require(args.size == 1) { "connect needs the uri to connect to" }
    ApplicationManager.getApplication().registerService(ConnectionFlowManager::class.java, ConnectionFlowManagerImpl())
    runBlocking {
      val sessionJob = Job(coroutineContext[Job])
      val scope = CoroutineScope(coroutineContext + sessionJob)
      val store = SessionStateStore(UUID.randomUUID().toString(), scope)
      flowOf(ConnectionStateHolder(URI(args[0]))).collect(ConnectionStateCollector(Ref.ObjectRef(), Ref.ObjectRef(), store, scope))
      sessionJob.complete()
      sessionJob.join()
      println("connection state: ${ClientConnectionStateService.getInstance().getState().get()}")
    }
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
