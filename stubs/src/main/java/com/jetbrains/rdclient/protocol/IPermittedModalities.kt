// Stand-in for the remote-dev client's permitted modalities: the modal dialogs under which the
// protocol may deliver messages (the one active now, or none, when allowed).
package com.jetbrains.rdclient.protocol

import java.awt.Dialog
import java.awt.KeyboardFocusManager
import java.util.Collections
import java.util.WeakHashMap

class IPermittedModalities {
  private val permitted = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
  private var withoutDialog = false

  fun allowPumpProtocolUnderCurrentModality() {
    val dialog = KeyboardFocusManager.getCurrentKeyboardFocusManager().activeWindow as? Dialog
    if (dialog != null && dialog.isModal) permitted.add(dialog) else withoutDialog = true
  }

  companion object {
    private val instance = IPermittedModalities()

    @JvmStatic
    fun getInstance(): IPermittedModalities = instance
  }
}
