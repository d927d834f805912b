package com.jetbrains.thinclient.pluginsSync

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.thinClientPluginSyncModel

/** Plugin synchronisation requests of the frontend to its backend. */
internal object ThinClientPluginSyncProtocolHelper {
  /** Asks the backend to restart; [force] restarts it without asking the backend's user. */
  fun requestBackendRestart(protocol: IProtocol, force: Boolean) {
    protocol.thinClientPluginSyncModel.restartBackend.fire(force)
  }
}
