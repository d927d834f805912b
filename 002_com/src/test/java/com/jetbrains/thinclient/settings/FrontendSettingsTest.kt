package com.jetbrains.thinclient.settings

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.util.application
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FrontendSettingsTest {
  @Test
  fun `restart-on-UI-change flag is kept by the application service`() {
    assertTrue(RestartOnUiChangeManager.getInstance().getShowRestartDialogOption())
    RestartOnUiChangeManager.getInstance().setShowRestartDialog(false)
    try {
      assertFalse(RestartOnUiChangeManager.getInstance().getShowRestartDialogOption())
    }
    finally {
      RestartOnUiChangeManager.getInstance().setShowRestartDialog(true)
    }
  }

  @Test
  fun `frontend settings controller gives a project controller on the project's storage`() {
    val project = Project()
    val appController = FrontendSettingsController()
    val projectController = appController.createProjectController(project) as FrontendSettingsController

    assertSame(application.service<FrontendSettingsStorageService>(), appController.getStorageService())
    assertSame(project.service<FrontendSettingsStorageService>(), projectController.getStorageService())
    assertNotSame(appController.getStorageService(), projectController.getStorageService())
  }
}
