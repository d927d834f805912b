// Stand-in for the host platform's "restart required" dialog service and its default implementation,
// which tells the user on the Swing thread that the IDE must be restarted for a change to take effect.
package com.intellij.util.ui

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import java.awt.GraphicsEnvironment
import javax.swing.JOptionPane

interface RestartDialog {
  fun showRestartRequired()
}

object RestartDialogImpl {
  fun showRestartRequired() {
    if (GraphicsEnvironment.isHeadless()) {
      Logger.getInstance(RestartDialog::class.java).warn("Restart the IDE to apply the change.")
      return
    }
    ApplicationManager.getApplication().invokeAndWait {
      JOptionPane.showMessageDialog(null, "Restart the IDE to apply the change.", "Restart Required", JOptionPane.INFORMATION_MESSAGE)
    }
  }
}
