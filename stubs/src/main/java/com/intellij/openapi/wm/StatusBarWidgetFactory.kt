// Stand-in for the host platform's status bar widget factory (the extension that makes a widget).
package com.intellij.openapi.wm

interface StatusBarWidgetFactory
