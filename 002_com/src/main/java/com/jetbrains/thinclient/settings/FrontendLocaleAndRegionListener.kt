package com.jetbrains.thinclient.settings

import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.util.ui.RestartDialog

private val logger = Logger.getInstance(FrontendLocaleAndRegionListener::class.java)

/** Follows changes of the UI locale or region: they take effect after a restart, which is offered unless turned off. */
internal class FrontendLocaleAndRegionListener {
  fun localeOrRegionChanged() {
    logger.info("UI locale or region changed")
    if (RestartOnUiChangeManager.getInstance().getShowRestartDialogOption()) {
      service<RestartDialog>().showRestartRequired()
    }
  }
}
