package com.intellij.platform.frontend.split.session

import kotlin.system.exitProcess

/**
 * The client's start: does what the host's start-up would for one job (creates the stand-in
 * application, registers the project's services and extensions) and then calls the project's class
 * that the host calls. `client` alone lists the commands.
 */
private class Command(val usage: String, val run: (List<String>) -> Unit)

private val commands: Map<String, Command> = linkedMapOf(
  "settings" to Command("(opens a backend settings page in the Settings window)") { openRemoteSettings() },
  "control-center" to Command("[host] (the control center toolbar with the host label dropdown)") { args ->
    showControlCenter(args.firstOrNull() ?: "host")
  },
  "font-metrics" to Command("(reports the client's font metrics to a remote control session)") { reportFontMetrics() },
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
