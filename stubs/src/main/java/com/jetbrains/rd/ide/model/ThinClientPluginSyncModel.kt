// Stand-in for the backend's protocol model of plugin synchronisation: the frontend's request that the
// backend restart (true: without asking its user).
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.Signal

class ThinClientPluginSyncModel {
  val restartBackend = Signal<Boolean>()
}

val IProtocol.thinClientPluginSyncModel: ThinClientPluginSyncModel
  get() = getOrCreateExtension(ThinClientPluginSyncModel::class) { ThinClientPluginSyncModel() }
