package com.jetbrains.thinclient.connection

import com.intellij.openapi.wm.StatusBarWidgetFactory

/** The status bar widget factory of the connection indicator. */
class ThinClientConnectionIndicatorFactory : StatusBarWidgetFactory
