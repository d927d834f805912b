package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.ui.JBColor
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusKind
import java.awt.Color
import javax.swing.JLabel
import org.jetbrains.annotations.Nls

/** Shows the status of the host connection, coloured by its kind; no status, no text. */
open class StatusLabel : JLabel() {
  fun updateStatus(kind: StatusKind, @Nls status: String?) {
    text = status
    isVisible = !status.isNullOrEmpty()
    foreground = when (kind) {
      StatusKind.OK -> JBColor.foreground()
      StatusKind.WARNING -> Color.ORANGE.darker()
      StatusKind.ERROR -> Color.RED.darker()
    }
  }
}
