package com.intellij.platform.frontend.split.session

import com.intellij.ide.about.ActionHandler2
import com.intellij.ide.about.AiTermsListener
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
import com.intellij.openapi.client.ClientAppSessionImpl
import com.intellij.openapi.util.Disposer
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshRequestIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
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
  "server-notification" to Command("<title> <content>: shows a licence-server notification as the host would (com.intellij.ide.J.D.cT)") { args ->
    com.intellij.ide.J.D.cT.c(args.getOrElse(0) { "" }, args.getOrElse(1) { "" }, com.intellij.notification.NotificationType.INFORMATION,
                              java.util.function.Function.identity<Any>(), 0L)
  },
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
