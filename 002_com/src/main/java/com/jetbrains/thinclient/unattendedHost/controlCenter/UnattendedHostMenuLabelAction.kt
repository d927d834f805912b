package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.CustomComponentAction
import com.intellij.openapi.util.Key
import com.jetbrains.thinclient.unattendedHost.controlCenter.ui.HostLabelDropdown
import javax.swing.JComponent

/**
 * The host label of the control center's toolbar: shown as a [HostLabelDropdown] with the host's
 * name, icon and connection status ([STATUS_KEY]); performing it opens [onPerform].
 */
class UnattendedHostMenuLabelAction(hostName: String, private val onPerform: (AnActionEvent) -> Unit) : AnAction(hostName),
                                                                                                       CustomComponentAction {
  override fun actionPerformed(e: AnActionEvent) = onPerform(e)

  override fun createCustomComponent(presentation: Presentation, place: String): JComponent =
    HostLabelDropdown(this, place, presentation)

  companion object {
    val STATUS_KEY: Key<StatusLabelUpdate> = Key.create("UnattendedHostMenuLabelAction.status")

    /** The place of the actions in the menu the host label opens. */
    const val ACTION_PLACE = "UnattendedHostMenuLabel"
  }
}
