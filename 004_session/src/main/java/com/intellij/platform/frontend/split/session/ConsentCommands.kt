package com.intellij.platform.frontend.split.session

import com.intellij.ide.consent.ConsentContext
import com.intellij.ide.consent.ConsentHelper
import com.intellij.ide.consent.ErrorDialogHandler
import com.intellij.ide.consent.ErrorOwner
import com.intellij.ide.consent.RemoteRequestService
import com.intellij.ide.consent.ServiceSettings
import com.intellij.ide.consent.connection.ConnectionProvider
import com.intellij.ide.consent2.AiTermsTaskRunner
import com.intellij.ide.consent2.ConsentDialogs
import com.intellij.ide.consent2.ConsentPanel
import com.intellij.ide.consent2.DeferredAction
import com.intellij.ide.consent2.LinkItem
import com.intellij.ide.consent2.PanelKind
import com.intellij.openapi.application.ApplicationManager
import javax.swing.JFrame
import javax.swing.SwingUtilities
import javax.swing.WindowConstants
import com.intellij.ide.license.support.ConsentContext as RequestContext

// The consent jobs as the host starts them. The key argument of the obfuscated calls selects their
// hidden strings and members; with the tables not in this build any value serves (0 here).

/** At start-up the host asks whether to prompt for consent, then opens the consent dialog. */
internal fun consentDialog(title: String) {
  ApplicationManager.getApplication()
  if (ConsentHelper.shouldPrompt(0L)) {
    SwingUtilities.invokeAndWait { ConsentDialogs.showConsentDialog(title, 0L) }
  }
}

/** Opens the consent panel over a model with no extension options, in a window of its own. */
internal fun consentPanel(title: String) {
  ApplicationManager.getApplication()
  SwingUtilities.invokeAndWait {
    lateinit var frame: JFrame
    val panel = ConsentPanel(0, AiTermsTaskRunner(emptyList()), { frame.dispose() }, 0, 0, PanelKind.SINGLE_CARD, title)
    frame = JFrame(title)
    frame.defaultCloseOperation = WindowConstants.DISPOSE_ON_CLOSE
    frame.contentPane.add(panel)
    frame.setSize(600, 500)
    frame.isVisible = true
  }
}

/** Starts a deferred consent action from a link and submits a text to it. */
internal fun consentAction(text: String) {
  ApplicationManager.getApplication()
  val action = DeferredAction(0L, LinkItem(), object : RequestContext<Any> {}, true, null)
  action.logMessage(text, 0L)
}

/** Shows the licence error dialog for a component. */
internal fun licenceError() {
  ApplicationManager.getApplication()
  // An owner with no texts or links of its own.
  val owner = object : ErrorOwner {
    override fun getTitle(): String? = null
    override fun getLabel(): String? = null
    override fun getPrimaryLink(): String? = null
    override fun getSecondaryLink(): String? = null
  }
  ErrorDialogHandler(owner, 0L).showError(NoLicenceServerComponent, 0L)
}

/** Creates the remote request service over a connection and asks for all its items. */
internal fun remoteRequests() {
  ApplicationManager.getApplication()
  val service = RemoteRequestService(object : ConnectionProvider {}, object : ConsentContext {}, object : ServiceSettings {}, 0L)
  println(service.requestAll(0L).get())
}
