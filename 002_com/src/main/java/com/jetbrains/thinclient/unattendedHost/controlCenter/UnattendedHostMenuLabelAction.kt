package com.jetbrains.thinclient.unattendedHost.controlCenter

/** The host label of the control center's toolbar. */
class UnattendedHostMenuLabelAction {
  companion object {
    /** The place of the actions in the menu the host label opens. */
    const val ACTION_PLACE = "UnattendedHostMenuLabel"
  }
}
