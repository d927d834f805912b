/*
 * A command-line driver. main looks up its first argument in an ordered table of named commands,
 * runs that command with the remaining arguments, and then ends the JVM. The exit code is 0 on
 * success, 1 on any thrown error after printing its cause chain, 2 for an unknown command name,
 * and 0 when there are no arguments. Each command first sets up the services, extensions,
 * message-bus listeners or sessions its path needs, then drives the code and prints the results.
 * The card commands build package-private Swing classes by reflection through openCard on the
 * Swing thread.
 */
package com.intellij.platform.frontend.split.session

import com.intellij.cwm.connection.lobby.LobbyServerSessionClient
import com.intellij.cwm.connection.lobby.LobbyServerSessionClientImpl
import com.intellij.cwm.connection.lobby.LobbyServerSessionGuestClientConfiguration
import com.intellij.account.JbaAccountFactory
import com.intellij.ide.about.AboutInfoProvider
import com.intellij.ide.about.ActionHandler2
import com.intellij.ide.agreement.AgreementUpdater
import com.intellij.ide.consent.statistics.StatisticsEventLogger
import com.intellij.ide.about.AiTermsListener
import com.intellij.ide.about.ComponentContext
import com.intellij.ide.about.Configurable2
import com.intellij.ide.about.LicenseSelection
import com.intellij.ide.about.Filter
import com.intellij.ide.about.OptionsState
import com.intellij.ide.about.WizardModel
import com.intellij.ide.consent.AiTermsContext
import com.intellij.ide.consent.AiTermsSource
import com.intellij.ide.consent.ConfigContext
import com.intellij.ide.license.BinaryAssetStore
import com.intellij.ide.license.ReflectiveJsonParser
import com.intellij.ide.licensing.AssetNotFoundException
import com.intellij.ide.logsUploader.LogProvider
import com.intellij.openapi.Disposable
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSessionImpl
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.util.ui.RestartDialog
import com.intellij.platform.frontend.split.FrontendProcessInfo
import com.intellij.platform.frontend.split.link.ConnectionFlowManager
import com.jetbrains.codeWithMe.crypto.CertPathVerifier
import com.jetbrains.codeWithMe.crypto.JsonConfigReader
import com.jetbrains.codeWithMe.lobby.JoinRequest
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshRequestIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.thinClientPluginSyncModel
import com.jetbrains.rd.platform.codeWithMe.diagnostics.CollectZippedLogsWithRemoteActionBase
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.cef.FrontendCefResourceHandler
import com.jetbrains.thinclient.connection.getProtocol
import com.jetbrains.thinclient.connection.state.ClientConnectionStateService
import com.jetbrains.thinclient.connection.termination.ConnectionTerminationCustomizer
import com.jetbrains.thinclient.connection.termination.ForceDisconnectRequested
import com.jetbrains.thinclient.connection.termination.ThinClientTerminateSessionCustomizer
import com.jetbrains.thinclient.diagnostics.ClientCollectZippedLogsWithRemoteAction
import com.jetbrains.thinclient.diagnostics.GetLogsModelListener
import com.jetbrains.thinclient.diagnostics.ThinClientLogProvider
import com.jetbrains.thinclient.frontendAppSession
import com.jetbrains.thinclient.settings.FrontendLocaleAndRegionListener
import com.jetbrains.thinclient.settings.FrontendRestartDialog
import com.jetbrains.thinclient.sshAgentProxy.SshAgentProxyEndPoint
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.cef.callback.CefCallback
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.util.Date
import java.net.URI
import java.util.UUID
import java.util.concurrent.CompletableFuture
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.WindowConstants
import kotlin.jvm.internal.Ref
import java.io.File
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
internal fun openCard(title: String, className: String, vararg parameters: Pair<Class<*>, Any>) {
  /**
   * invokeAndWait blocks the caller until the card is built and shown on the event thread, where
   * Swing components must be created.
   */
  ApplicationManager.getApplication().invokeAndWait {
    // The classes in the pairs must match the declared parameter types exactly and in the same
    // order. A primitive parameter needs its TYPE class, not the boxed class, which is why key
    // pairs a value with java.lang.Long.TYPE. getDeclaredConstructor also finds non-public
    // constructors.
    val constructor = Class.forName(className).getDeclaredConstructor(*parameters.map { it.first }.toTypedArray())
    // Lifts the Java access check so that a non-public constructor can be called.
    constructor.isAccessible = true
    // The cast throws ClassCastException if the class built is not a JComponent.
    val card = constructor.newInstance(*parameters.map { it.second }.toTypedArray()) as JComponent
    JFrame(title).apply {
      // Closing the window disposes only this frame.
      defaultCloseOperation = WindowConstants.DISPOSE_ON_CLOSE
      contentPane.add(card)
      // pack sizes the frame to the card's preferred size before it is shown.
      pack()
      isVisible = true
    }
  }
}

/** The obfuscation key a card is created with; it only selects the members the card looks up by id. */
private const val CARD_KEY = 0L
/**
 * Lets the card and wizard commands pass the primitive long argument straight into a list of
 * constructor parameter pairs.
 */
internal val key: Pair<Class<*>, Any> = java.lang.Long.TYPE to CARD_KEY
/** The obfuscation key the licensing classes are called with; it only selects the members they look up by id. */
private const val LICENSE_KEY = 0L
/** A licensed component: it asks the licence server for its location, and there is none here, so it refuses. */
internal object NoLicenceServerComponent : com.intellij.ide.license.ActionComponent {
  /**
   * Always throws, whatever the three arguments are, so any code that asks this component for an
   * asset location gets AssetNotFoundException.
   */
  override fun getAssetLocation(key1: Int, key2: Int, key3: Short): String =
    throw AssetNotFoundException("no licence server in this build", null)
}
/**
 * Returns a future that is already complete, holding null, so a card waiting on it goes on at
 * once.
 */
private val done = Configurable2 { CompletableFuture.completedFuture(null) }

/**
 * linkedMapOf keeps insertion order, so the usage text lists the commands in the order they are
 * declared here.
 */
private val commands: Map<String, Command> = linkedMapOf(
  "settings" to Command("(opens a backend settings page in the Settings window)") { openRemoteSettings() },
  "control-center" to Command("[host] (the control center toolbar with the host label dropdown)") { args ->
    showControlCenter(args.firstOrNull() ?: "host")
  },
  "font-metrics" to Command("(reports the client's font metrics to a remote control session)") { reportFontMetrics() },
  // A guest joins a session through the lobby: the lobby's answer tells where the host is.
  "join" to Command("<lobby session url>") { args ->
    require(args.size == 1) { "join needs the lobby session url" }
    // The guest configuration is built from the session URL given as the only argument.
    val client: LobbyServerSessionClient = LobbyServerSessionClientImpl(LobbyServerSessionGuestClientConfiguration(args[0]))
    // Sends a JoinRequest built from its defaults and prints the lobby's answer.
    println(client.join(JoinRequest()))
  },
  // The link flow hands the session a URI: the collector opens the connection and follows its state.
  "connect" to Command("<uri>") { args ->
    require(args.size == 1) { "connect needs the uri to connect to" }
    // Registered before the flow runs, because ConnectionFlowManager.getInstance looks the service
    // up on the application by its interface.
    ApplicationManager.getApplication().registerService(ConnectionFlowManager::class.java, ConnectionFlowManagerImpl())
    // the plugin descriptor registers the connection's termination customizers
    ConnectionTerminationCustomizer.EP_NAME.registerExtension(ForceDisconnectRequested())
    ConnectionTerminationCustomizer.EP_NAME.registerExtension(ThinClientTerminateSessionCustomizer())
    runBlocking {
      // sessionJob is a child of the runBlocking job, and scope adds it to its context, so
      // everything the collector launches on scope belongs to it.
      val sessionJob = Job(coroutineContext[Job])
      val scope = CoroutineScope(coroutineContext + sessionJob)
      // The store gets a fresh random UUID string as its first argument, so each run starts from a
      // new value.
      val store = SessionStateStore(UUID.randomUUID().toString(), scope)
      // A one-element flow, so the collector sees exactly one holder for the URI. It gets two
      // empty references as its first two arguments.
      flowOf(ConnectionStateHolder(URI(args[0]))).collect(ConnectionStateCollector(Ref.ObjectRef(), Ref.ObjectRef(), store, scope))
      // complete() only lets the job finish once all its children have finished. join() then waits
      // for that, so the state is read after the connection work is done, not while it is still
      // running.
      sessionJob.complete()
      sessionJob.join()
      println("connection state: ${ClientConnectionStateService.getInstance().getState().get()}")
    }
  },
  // The server's certificate is checked against the trusted anchors before a session is trusted.
  "verify-cert" to Command("<certificate file> [intermediate files...]") { args ->
    require(args.isNotEmpty()) { "verify-cert needs the server's certificate file" }
    // The intermediate certificates are read once and passed both to the verifier and to validate.
    val intermediates = args.drop(1).map { File(it).readBytes() }
    // Prints the subject of the certificate that validate returns.
    println(CertPathVerifier(intermediates).validate(File(args[0]).readBytes(), intermediates, false).certificate.subjectX500Principal)
  },
  // A signed config token (host, user, session, expiry) is read and its signature checked.
  "read-token" to Command("<token>") { args ->
    require(args.size == 1) { "read-token needs the token" }
    // Reads the token given on the command line and prints its session id.
    println(JsonConfigReader(args[0]).sessionId)
  },
  "locale-changed" to Command("[guest] (the UI locale changed: the owner's client asks the backend to restart, a guest is told to restart)") { args ->
    // the plugin descriptor registers the frontend's restart dialog as the RestartDialog service
    ApplicationManager.getApplication().registerService(RestartDialog::class.java, FrontendRestartDialog())
    // The guest flag is set only when the argument is exactly "guest"; with any other argument, or
    // none, the client runs as the owner.
    FrontendProcessInfo.guest = args.firstOrNull() == "guest"
    val lifetime = LifetimeDefinition()
    // Only the owner's client gets a session with a protocol, published through the global
    // frontendAppSession, and a subscription that prints each restartBackend request. A guest run
    // sets up neither.
    if (!FrontendProcessInfo.isGuest()) {
      // the owner's client session talks to the backend over its protocol
      frontendAppSession = ClientAppSessionImpl().apply { registerService(IProtocol::class.java, Protocol()) }
      frontendAppSession!!.protocol.thinClientPluginSyncModel.restartBackend.advise(lifetime) { force ->
        println("backend restart requested (force=$force)")
      }
    }
    FrontendLocaleAndRegionListener().localeOrRegionChanged()
    // Ends the restartBackend subscription.
    lifetime.terminate()
  },
  "project-view" to Command("(the remote project tree in a project-view pane, in a window)") { showProjectView() },
  "lux-panel" to Command("(a panel the backend renders, in a window)") { showLuxPanel() },
  "area-overlay" to Command("<out.png> (paints the remote-area overlay of a small window)") { args ->
    paintAreaOverlay(java.io.File(args.firstOrNull() ?: "areas.png"))
  },
  "file-transfer" to Command("[to-backend|to-frontend] [bytes] (the internal file-transfer simulation)") { args ->
    runFileTransferSimulation(args.firstOrNull() != "to-frontend", args.getOrNull(1)?.toLong() ?: 1_000_000)
  },
  "card-start" to Command("(licence dialog: start card with the product and its actions)") {
    // The parameter pairs follow the card constructor's declared order: the key first, then the
    // wizard model.
    openCard("Start", "com.intellij.ide.cards.ActionPanel", key, WizardModel::class.java to WizardModel())
  },
  "card-configuration" to Command("(licence dialog: configuration card with its options)") {
    // This card's constructor takes the Configurable2 before the key, unlike the other cards.
    openCard("Configuration", "com.intellij.ide.cards.ConfigurationPanel", Configurable2::class.java to done, key)
  },
  "card-options" to Command("(licence dialog: options card)") {
    // An OptionsState whose methods do nothing, so the card's calls on it have no effect.
    openCard("Options", "com.intellij.ide.cards.OptionsPanel2", key, OptionsState::class.java to object : OptionsState {
      override fun applyFilter(filter: Filter, expandAiProvider: Boolean, key: Long) {}
      override fun updateItem(keyHigh: Int, keyMid: Int, keyLow: Short) {}
    })
  },
  "card-settings" to Command("(licence dialog: settings page)") {
    // The listener's body is empty, so the card's notifications on it go nowhere.
    openCard("Settings", "com.intellij.ide.cards.SettingsPage", key, AiTermsListener::class.java to AiTermsListener {})
  },
  "card-license-selection" to Command("(licence dialog: licence selection step)") {
    openCard("Licences", "com.intellij.ide.cards.LicenseSelectionPanel",
             ComponentContext::class.java to object : ComponentContext {}, key,
             AiTermsSource::class.java to object : AiTermsSource {}, ConfigContext::class.java to object : ConfigContext {})
  },
  "card-license-server" to Command("(licence dialog: licence server card)") {
    // A fresh disposable is the card's parent, and it is never disposed in this command.
    openCard("Licence server", "com.intellij.ide.cards.LicenseServerPanel",
             AiTermsContext::class.java to object : AiTermsContext {}, LicenseSelection::class.java to LicenseSelection {},
             Disposable::class.java to Disposer.newDisposable(), key)
  },
  "card-wizard-step" to Command("(licence dialog: wizard step with back button and content)") {
    openCard("Step", "com.intellij.ide.cards.WizardStepPanel",
             ActionHandler2::class.java to object : ActionHandler2 {}, key, ConfigContext::class.java to object : ConfigContext {})
  },
  "about-dialog" to Command("(licence dialog's texts and buttons: application name, version and actions)") {
    // The provider is built and used on the event thread, and the caller blocks until it is done.
    ApplicationManager.getApplication().invokeAndWait {
      val about = AboutInfoProvider(CARD_KEY, object : AiTermsSource {}, object : StatisticsEventLogger {}, Runnable {})
      println(about.getFullApplicationName(CARD_KEY))
      // Prints each action's NAME value, or "null" for an action without one.
      about.createActions(CARD_KEY).forEach { println(it.getValue(javax.swing.Action.NAME)) }
    }
  },
  "agreement-update" to Command("<product id> <product code> (refreshes the End User Agreement from the licence server)") { args ->
    AgreementUpdater(args[0], args[1]).checkAgreement()
  },
  "account-service" to Command("(the account service the licence code signs in with)") {
    // Prints the account service that the factory returns for the card key.
    println(JbaAccountFactory.getAccountService(CARD_KEY))
  },
  "server-notification" to Command("<title> <content>: shows a licence-server notification as the host would (com.intellij.ide.J.D.cT)") { args ->
    com.intellij.ide.J.D.cT.c(args.getOrElse(0) { "" }, args.getOrElse(1) { "" }, com.intellij.notification.NotificationType.INFORMATION,
                              java.util.function.Function.identity<Any>(), 0L)
  },
  "product-info" to Command("(the product-information service com.intellij.ide.J.J.cy: its product string)") {
    println(productInfo().c_5(0, 0, 0))
  },
  "product-page" to Command("(the product wizard's page controller com.intellij.ide.about.Q over its cards)") { productPage() },
  "product-dialog" to Command("(the product dialog com.intellij.ide.J.D.Z, opened by com.intellij.ide.J.D.cZ for a page source)") { productDialog() },
  "ssh-agent-proxy" to Command("[--enable]: a client session with SSH agent forwarding (on with --enable); the backend asks for the agent's identities") { args ->
    SshAgentForwardingSettings.getInstance().forwardingEnabled = "--enable" in args
    // The endpoint is subscribed on the application message bus before the session is published,
    // so it receives appSessionInitialized. connect() is called without a parent disposable, so
    // the connection stays open for the rest of the process.
    val bus = ApplicationManager.getApplication().messageBus
    // the plugin descriptor registers the endpoint as a client-session listener
    bus.connect().subscribe(ClientSessionListener.TOPIC, SshAgentProxyEndPoint(CoroutineScope(SupervisorJob())))
    // a session is set up and handed to every listener
    val sessionLifetime = LifetimeDefinition()
    // A client session with a fresh protocol, through which the identities request is sent.
    val session = ClientAppSessionImpl().apply { registerService(IProtocol::class.java, Protocol()) }
    // syncPublisher calls every subscriber on this thread before returning, so the endpoint has
    // handled the new session before the request starts.
    bus.syncPublisher(ClientSessionListener.TOPIC).appSessionInitialized(sessionLifetime, session)
    // the backend asks for the agent's identities on behalf of one of its processes
    val process = ProcessHandle.current().info()
    // Describes this process as the requester: its pid narrowed to Int, and its command and
    // command line, with empty strings when the system doesn't report them.
    val requester = SshRequesterProcessInfo(ProcessHandle.current().pid().toInt(), process.command().orElse(""),
                                            process.commandLine().orElse(""), null)
    // Turns the task's callback into a blocking wait on this thread.
    val result = CompletableFuture<RdTaskResult<List<SshIdentity>>>()
    // Starts the request under the session lifetime on a background scheduler named "backend". The
    // callback completes the future with the task's result.
    session.protocol.sshAgentProxyModel.requestIdentities.startAndAdviseOn(
      sessionLifetime, createBackgroundScheduler(sessionLifetime, "backend"), SshRequestIdentitiesRequest(requester)) { result.complete(it) }
    // A fault is rethrown, so main prints it and exits with 1. On success, each identity's comment
    // is printed.
    when (val identities = result.get()) {
      is RdTaskResult.Success -> identities.value.forEach { println(it.comment) }
      is RdTaskResult.Fault -> throw identities.error
      is RdTaskResult.Cancelled -> println("cancelled")
    }
    // Ends the session lifetime and, with it, the scheduler created on it.
    sessionLifetime.terminate()
  },
  "cef-resource" to Command("<url>: the embedded browser asks for a resource, which the frontend's handler requests from the backend's browser") { args ->
    val url = args.singleOrNull() ?: throw IllegalArgumentException("usage: cef-resource <url>")
    // This lifetime owns the "cef" scheduler and is terminated at the end of the command.
    val lifetime = LifetimeDefinition()
    val browser = RdCefBrowser()
    // the browser's request handler creates one resource handler per request
    val handler = FrontendCefResourceHandler(1, browser, null, 1L, createBackgroundScheduler(lifetime, "cef"))
    // The future holds true when the handler calls Continue and false when it calls cancel. get
    // blocks until one of them is called.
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
      // Headers are read only after the handler has continued. The IntRef and StringRef take the
      // response length and the redirect URL, which are not used here.
      handler.getResponseHeaders(response, IntRef(), StringRef())
      println("${response.status} ${response.statusText} ${response.mimeType}")
    }
    else {
      println("request cancelled: no answer from the backend")
    }
    lifetime.terminate()
  },
  "license-machine-id" to Command("<purpose>: the hardware id the licensing sends along (HardwareIdProvider, package-private, so reached by name)") { args ->
    val purpose = args.singleOrNull() ?: throw IllegalArgumentException("usage: license-machine-id <purpose>")
    // Looks the method up by its exact parameter types: String and primitive long.
    val method = Class.forName("com.intellij.ide.license.HardwareIdProvider")
      .getDeclaredMethod("getMachineIdentifier", String::class.java, java.lang.Long.TYPE)
    // Lifts the access check on the non-public method.
    method.isAccessible = true
    // The null receiver means the method is called as a static method.
    println(method.invoke(null, purpose, LICENSE_KEY))
  },
  "license-store" to Command("<file>: reads the licence asset kept in a file (BinaryAssetStore)") { args ->
    val file = File(args.singleOrNull() ?: throw IllegalArgumentException("usage: license-store <file>"))
    // Only the file's last-modified date and its path come from the file. The component passed in
    // refuses every asset location request.
    val store = BinaryAssetStore(NoLicenceServerComponent, 0, Date(file.lastModified()), null, 0, null, file.path, null, 0)
    // Prints what readResource returns for the license key.
    println(store.readResource(LICENSE_KEY))
  },
  "license-json" to Command("<file> <field>: reads one string field of a JSON document (ReflectiveJsonParser)") { args ->
    if (args.size != 2) throw IllegalArgumentException("usage: license-json <file> <field>")
    // The second argument is the name of the string field to read from the file's bytes.
    println(ReflectiveJsonParser.readStringField(File(args[0]).readBytes(), null, args[1], LICENSE_KEY))
  },
  "logs" to Command("[log dir]: the client's logs action, run from the host label's menu, zips the log folder and the log providers' files") { args ->
    args.firstOrNull()?.let { System.setProperty("idea.log.path", it) }
    // the plugin descriptor registers the log provider and, on the project's protocol, the backend's logs requests listener
    LogProvider.EP.registerExtension(ThinClientLogProvider())
    // A fresh project whose protocol carries the diagnostics model.
    val project = Project()
    val lifetime = LifetimeDefinition()
    // Listens on the diagnostics model for the lifetime, so the backend's log requests are
    // answered while the action runs.
    GetLogsModelListener().listen(lifetime, project, getProtocol(project).codeWithMeDiagnosticsModel)
    // the host updates the action for its menu and performs it
    val action = ClientCollectZippedLogsWithRemoteAction()
    // Answers only the project data key, with the project, and returns null for every other key.
    val dataContext = object : DataContext {
      override fun getData(dataId: String): Any? = project.takeIf { dataId == CollectZippedLogsWithRemoteActionBase.PROJECT_DATA_ID }
    }
    // The presentation is cloned from the template, so update changes only this event's copy. The
    // place is the host label's menu and the UI kind is toolbar.
    val event = AnActionEvent.createEvent(dataContext, action.templatePresentation.clone(), UnattendedHostMenuLabelAction.ACTION_PLACE,
                                          ActionUiKind.TOOLBAR, null)
    // update runs before the action is performed, as the action system does.
    // performWithActionCallbacks then wraps actionPerformed in the action callbacks.
    action.update(event)
    (ActionManager.getInstance() as ActionManagerEx).performWithActionCallbacks(action, event) { action.actionPerformed(event) }
    // Stops the log requests listener.
    lifetime.terminate()
  },
  // Consent (ConsentCommands.kt): at start-up the host asks whether to prompt, then opens the consent dialog.
  "consent-dialog" to Command("[title]") { args -> consentDialog(args.firstOrNull() ?: "Consent") },
  // The consent panel in a window of its own.
  "consent-panel" to Command("[title]") { args -> consentPanel(args.firstOrNull() ?: "Consent") },
  // A deferred consent action started from a link, with a text submitted to it.
  "consent-action" to Command("<text>") { args -> consentAction(args.firstOrNull() ?: "") },
  // The licence error dialog for a component.
  "licence-error" to Command("") { licenceError() },
  // The remote consent request service over a connection, asked for all its items.
  "remote-requests" to Command("") { remoteRequests() },
  "ai-terms-notice" to Command("(AI-terms wizard: the AI licence notice step reloads its state and links)") { aiLicenseNotice() },
  "ai-terms-agreement" to Command("(AI-terms wizard: the agreement step in the settings card)") { aiTermsAgreement() },
  "ai-terms-options" to Command("(AI-terms wizard: the options step in the options card)") { aiTermsOptions() },
  "survey-prompt" to Command("(trial wizard: the survey prompt controller starts the survey)") { surveyPrompt() },
  "survey-flow" to Command("(trial wizard: the survey flow controller starts the survey)") { surveyFlow() },
)

fun main(args: Array<String>) {
  // command is null when there are no arguments or the name is unknown.
  val command = args.firstOrNull()?.let(commands::get)
  if (command == null) {
    println("usage: client <command> [arguments]")
    commands.forEach { (name, c) -> println("  $name ${c.usage}") }
    // Exits with 0 when the usage text was asked for by giving no arguments, and with 2 for an
    // unknown command.
    exitProcess(if (args.isEmpty()) 0 else 2)
  }
  try {
    // The command gets every argument after its name.
    command.run(args.drop(1))
  }
  catch (e: Throwable) {
    // A class whose packed string table is empty in this build can't load: say so and fail.
    System.err.println("${args[0]}: ${e.javaClass.name}: ${e.message}")
    // Follows the cause chain until it runs out, printing one line per cause.
    generateSequence(e.cause) { it.cause }.forEach { System.err.println("  caused by ${it.javaClass.name}: ${it.message}") }
    exitProcess(1)
  }
  // exitProcess ends the JVM without waiting for other threads the command may have left running.
  exitProcess(0)
}
