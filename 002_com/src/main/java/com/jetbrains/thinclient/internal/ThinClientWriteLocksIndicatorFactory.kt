package com.jetbrains.thinclient.internal

import com.intellij.openapi.wm.StatusBarWidgetFactory

/** The status bar widget factory of the write-locks indicator. */
class ThinClientWriteLocksIndicatorFactory : StatusBarWidgetFactory
