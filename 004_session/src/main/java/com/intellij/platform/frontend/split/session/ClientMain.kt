package com.intellij.platform.frontend.split.session

import kotlin.system.exitProcess

/**
 * The client's start: does what the host's start-up would for one job (creates the stand-in
 * application, registers the project's services and extensions) and then calls the project's class
 * that the host calls. `client` alone lists the commands.
 */
private class Command(val usage: String, val run: (List<String>) -> Unit)

private val commands: Map<String, Command> = linkedMapOf(
  "consent-dialog" to Command("[title]  ask whether to prompt for consent, then open the consent dialog") { args ->
    consentDialog(args.firstOrNull() ?: "Consent")
  },
  "consent-panel" to Command("[title]  open the consent panel in a window") { args -> consentPanel(args.firstOrNull() ?: "Consent") },
  "consent-action" to Command("<text>  start a deferred consent action and submit a text to it") { args ->
    consentAction(args.firstOrNull() ?: "")
  },
  "licence-error" to Command("  show the licence error dialog") { licenceError() },
  "remote-requests" to Command("  create the remote consent request service and ask it for all items") { remoteRequests() },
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
