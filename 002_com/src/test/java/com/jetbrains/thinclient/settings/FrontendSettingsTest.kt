/*
 * Tests three frontend settings pieces. The first is the show-restart-dialog flag of
 * RestartOnUiChangeManager, which each test puts back to true in a finally block because the
 * application service outlives the test. The second is the project controller that
 * FrontendSettingsController creates and the storage service it uses. The third is
 * FrontendLocaleAndRegionListener, which sends a restart request over
 * thinClientPluginSyncModel.restartBackend only while the flag is on.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.client.ClientAppSessionImpl
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.util.application
import com.intellij.util.ui.RestartDialog
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.thinClientPluginSyncModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.frontendAppSession
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FrontendSettingsTest {
  @Test
  fun `restart-on-UI-change flag is kept by the application service`() {
    // Relies on the flag being on before any test changes it.
    assertTrue(RestartOnUiChangeManager.getInstance().getShowRestartDialogOption())
    RestartOnUiChangeManager.getInstance().setShowRestartDialog(false)
    try {
      assertFalse(RestartOnUiChangeManager.getInstance().getShowRestartDialogOption())
    }
    finally {
      // Restores the default so that later tests, which share the service, start with the flag on.
      RestartOnUiChangeManager.getInstance().setShowRestartDialog(true)
    }
  }

  @Test
  fun `frontend settings controller gives a project controller on the project's storage`() {
    val project = Project()
    val appController = FrontendSettingsController()
    // The cast lets the test call getStorageService on the project controller.
    val projectController = appController.createProjectController(project) as FrontendSettingsController

    assertSame(application.service<FrontendSettingsStorageService>(), appController.getStorageService())
    assertSame(project.service<FrontendSettingsStorageService>(), projectController.getStorageService())
    // The application and the project each hold their own storage service instance.
    assertNotSame(appController.getStorageService(), projectController.getStorageService())
  }

  @Test
  fun `a locale change makes the owner's client ask its backend to restart, unless turned off`() {
    val protocol = Protocol()
    val requests = mutableListOf<Boolean>()
    val lifetime = LifetimeDefinition()
    // Collects every restartBackend value while the lifetime lives. The finally block terminates
    // the lifetime, which ends the subscription.
    protocol.thinClientPluginSyncModel.restartBackend.advise(lifetime) { requests.add(it) }
    application.registerService(RestartDialog::class.java, FrontendRestartDialog())
    // frontendAppSession is global state, and the listener reaches the protocol through it. It is
    // set back to null in finally so that other tests never see this session.
    frontendAppSession = ClientAppSessionImpl().apply { registerService(IProtocol::class.java, protocol) }
    try {
      // With the flag off, this first change must send nothing.
      RestartOnUiChangeManager.getInstance().setShowRestartDialog(false)
      FrontendLocaleAndRegionListener().localeOrRegionChanged()
      RestartOnUiChangeManager.getInstance().setShowRestartDialog(true)
      FrontendLocaleAndRegionListener().localeOrRegionChanged()

      // Only the second change, made with the flag on, is recorded, and it carries the value true.
      assertEquals(listOf(true), requests)
    }
    finally {
      frontendAppSession = null
      lifetime.terminate()
    }
  }
}
