package com.intellij.platform.frontend.split.session

import com.intellij.ide.about.AiTermsListener
import com.intellij.ide.about.ActionHandler2
import com.intellij.ide.about.ComponentContext
import com.intellij.ide.about.Configurable2
import com.intellij.ide.about.LicenseSelection
import com.intellij.ide.about.OptionsState
import com.intellij.ide.about.WizardModel
import com.intellij.ide.consent.AiTermsContext
import com.intellij.ide.consent.AiTermsSource
import com.intellij.ide.consent.ConfigContext
import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.util.Disposer
import java.util.concurrent.CompletableFuture
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.WindowConstants
import kotlin.system.exitProcess

/**
 * The client's start: does what the host's start-up would for one job (creates the stand-in
 * application, registers the project's services and extensions) and then calls the project's class
 * that the host calls. `client` alone lists the commands.
 */
private class Command(val usage: String, val run: (List<String>) -> Unit)

/**
 * Opens one card of the licence dialog (com.intellij.ide.cards, package-private there, so reached
 * by name) in a window on the Swing thread, created with the models its wizard hands in.
 */
private fun openCard(title: String, className: String, vararg parameters: Pair<Class<*>, Any>) {
  ApplicationManager.getApplication().invokeAndWait {
    val constructor = Class.forName(className).getDeclaredConstructor(*parameters.map { it.first }.toTypedArray())
    constructor.isAccessible = true
    val card = constructor.newInstance(*parameters.map { it.second }.toTypedArray()) as JComponent
    JFrame(title).apply {
      defaultCloseOperation = WindowConstants.DISPOSE_ON_CLOSE
      contentPane.add(card)
      pack()
      isVisible = true
    }
  }
}

/** The obfuscation key a card is created with; it only selects the members the card looks up by id. */
private const val CARD_KEY = 0L
private val key: Pair<Class<*>, Any> = java.lang.Long.TYPE to CARD_KEY
private val done = Configurable2 { CompletableFuture.completedFuture(null) }

private val commands: Map<String, Command> = linkedMapOf(
  "project-view" to Command("(the remote project tree in a project-view pane, in a window)") { showProjectView() },
  "lux-panel" to Command("(a panel the backend renders, in a window)") { showLuxPanel() },
  "area-overlay" to Command("<out.png> (paints the remote-area overlay of a small window)") { args ->
    paintAreaOverlay(java.io.File(args.firstOrNull() ?: "areas.png"))
  },
  "file-transfer" to Command("[to-backend|to-frontend] [bytes] (the internal file-transfer simulation)") { args ->
    runFileTransferSimulation(args.firstOrNull() != "to-frontend", args.getOrNull(1)?.toLong() ?: 1_000_000)
  },
  "card-start" to Command("(licence dialog: start card with the product and its actions)") {
    openCard("Start", "com.intellij.ide.cards.ActionPanel", key, WizardModel::class.java to WizardModel())
  },
  "card-configuration" to Command("(licence dialog: configuration card with its options)") {
    openCard("Configuration", "com.intellij.ide.cards.ConfigurationPanel", Configurable2::class.java to done, key)
  },
  "card-options" to Command("(licence dialog: options card)") {
    openCard("Options", "com.intellij.ide.cards.OptionsPanel2", key, OptionsState::class.java to OptionsState())
  },
  "card-settings" to Command("(licence dialog: settings page)") {
    openCard("Settings", "com.intellij.ide.cards.SettingsPage", key, AiTermsListener::class.java to AiTermsListener {})
  },
  "card-license-selection" to Command("(licence dialog: licence selection step)") {
    openCard("Licences", "com.intellij.ide.cards.LicenseSelectionPanel",
             ComponentContext::class.java to object : ComponentContext {}, key,
             AiTermsSource::class.java to object : AiTermsSource {}, ConfigContext::class.java to object : ConfigContext {})
  },
  "card-license-server" to Command("(licence dialog: licence server card)") {
    openCard("Licence server", "com.intellij.ide.cards.LicenseServerPanel",
             AiTermsContext::class.java to object : AiTermsContext {}, LicenseSelection::class.java to LicenseSelection {},
             Disposable::class.java to Disposer.newDisposable(), key)
  },
  "card-wizard-step" to Command("(licence dialog: wizard step with back button and content)") {
    openCard("Step", "com.intellij.ide.cards.WizardStepPanel",
             ActionHandler2::class.java to object : ActionHandler2 {}, key, ConfigContext::class.java to object : ConfigContext {})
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
