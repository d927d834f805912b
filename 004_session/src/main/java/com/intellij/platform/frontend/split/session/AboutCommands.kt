package com.intellij.platform.frontend.split.session

import com.intellij.ide.about.AiTermsAgreementHandler
import com.intellij.ide.about.AiTermsListener
import com.intellij.ide.about.CardState2
import com.intellij.ide.about.LicenseSelection
import com.intellij.ide.about.OptionsState
import com.intellij.ide.about.ReflectiveTextFormatter
import com.intellij.ide.about.SurveyConfig
import com.intellij.ide.about.SurveyFlowListener
import com.intellij.ide.about.SurveyPromptController
import com.intellij.ide.about.WizardModel
import com.intellij.ide.consent.ActionComponent
import com.intellij.ide.consent.AiTermsContext
import com.intellij.ide.consent.AiTermsOwner
import com.intellij.ide.consent.AiTermsSource
import com.intellij.ide.consent.ModalityContext
import com.intellij.ide.consent.OnTextListener
import com.intellij.ide.consent.ServiceLocator
import com.intellij.ide.consent.about.Relation
import com.intellij.ide.consent.view.ViewLauncher
import com.intellij.ide.consent2.AiTermsTaskRunner
import com.intellij.openapi.application.ApplicationManager
import java.util.concurrent.Executor
import java.util.function.Consumer
import javax.swing.SwingUtilities

// The AI-terms / trial wizard of com.intellij.ide.about as its dialog starts it: the step models are
// created with the wizard's owner, component, terms source, task runner and context, results go to the
// Swing thread. Package-private classes are reached by name. The key arguments only select hidden
// strings and members; with the tables not in this build any value serves (0 here).

private val edt = Executor { SwingUtilities.invokeLater(it) }

private fun create(className: String, vararg parameters: Pair<Class<*>, Any>): Any {
  val constructor = Class.forName(className).getDeclaredConstructor(*parameters.map { it.first }.toTypedArray())
  constructor.isAccessible = true
  return constructor.newInstance(*parameters.map { it.second }.toTypedArray())
}

/** The AI licence notice step: created by the wizard, then asked to reload its state and links. */
internal fun aiLicenseNotice() {
  ApplicationManager.getApplication()
  val notice = create("com.intellij.ide.about.AiLicenseNotice",
                      AiTermsOwner::class.java to object : AiTermsOwner {}, ActionComponent::class.java to object : ActionComponent {},
                      Integer.TYPE to 0, AiTermsSource::class.java to object : AiTermsSource {},
                      AiTermsTaskRunner::class.java to AiTermsTaskRunner(emptyList()), Executor::class.java to edt,
                      Integer.TYPE to 0, ServiceLocator::class.java to object : ServiceLocator {},
                      Consumer::class.java to Consumer<Boolean> { println("accepted: $it") },
                      AiTermsContext::class.java to object : AiTermsContext {}, java.lang.Short.TYPE to 0.toShort())
  (notice as ReflectiveTextFormatter).reload()
}

/** The AI-terms agreement step shown in the settings card. */
internal fun aiTermsAgreement() {
  val handler = AiTermsAgreementHandler(object : OnTextListener {}, object : ModalityContext {}, object : AiTermsSource {},
                                        ViewLauncher(emptyList()), edt, 0L, object : Relation {})
  openCard("AI terms", "com.intellij.ide.cards.SettingsPage", key, AiTermsListener::class.java to handler)
}

/** The options step shown in the options card. */
internal fun aiTermsOptions() {
  val options = create("com.intellij.ide.about.ReflectiveSettingsPanel", key,
                       AiTermsOwner::class.java to object : AiTermsOwner {}, ActionComponent::class.java to object : ActionComponent {},
                       AiTermsSource::class.java to object : AiTermsSource {},
                       AiTermsTaskRunner::class.java to AiTermsTaskRunner(emptyList()), AiTermsContext::class.java to object : AiTermsContext {})
  openCard("Options", "com.intellij.ide.cards.OptionsPanel2", key, OptionsState::class.java to options)
}

/** The survey prompt controller over a start card and a licence selection step; its footer starts the survey. */
internal fun surveyPrompt() {
  ApplicationManager.getApplication()
  val controller = SurveyPromptController(0, object : com.intellij.ide.licensing.AiTermsOwner {},
                                          NoLicenceServerComponent,
                                          object : AiTermsSource {}, 0, 0, AiTermsTaskRunner(emptyList()), WizardModel(),
                                          listOf(LicenseSelection {}), edt)
  println(controller.prepareSurvey().toCompletableFuture().get())
}

/** The survey flow controller (built by javac 25) over a licence selection step; its footer starts the survey. */
internal fun surveyFlow() {
  ApplicationManager.getApplication()
  val controller = create("com.intellij.ide.about.SurveyFlowController",
                          com.intellij.ide.license.AiTermsOwner::class.java to object : com.intellij.ide.license.AiTermsOwner {},
                          com.intellij.ide.license.ActionComponent::class.java to NoLicenceServerComponent,
                          AiTermsSource::class.java to object : AiTermsSource {}, Integer.TYPE to 0, Integer.TYPE to 0,
                          AiTermsTaskRunner::class.java to AiTermsTaskRunner(emptyList()),
                          SurveyConfig::class.java to object : SurveyConfig {}, CardState2::class.java to object : CardState2 {},
                          List::class.java to listOf(LicenseSelection {}), java.lang.Short.TYPE to 0.toShort(), Executor::class.java to edt)
  println((controller as SurveyFlowListener).startSurvey().toCompletableFuture().get())
}
