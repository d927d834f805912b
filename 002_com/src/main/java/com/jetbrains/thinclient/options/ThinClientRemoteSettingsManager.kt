package com.jetbrains.thinclient.options

import com.intellij.openapi.Disposable
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

/**
 * The remote settings of a client session: lives (as a disposable) as long as the session, and keeps
 * one cache of remote page components per project (and one for the application-level pages).
 */
class ThinClientRemoteSettingsManager : Disposable {
  private val caches = ConcurrentHashMap<Any, DirectTransferComponentsCache>()

  fun getDirectTransferComponentsCache(project: Project?): DirectTransferComponentsCache =
    caches.computeIfAbsent(project ?: this) { DirectTransferComponentsCache(CACHED_COMPONENTS) }

  override fun dispose() = caches.clear()

  companion object {
    /** How many page components stay cached per project. */
    private const val CACHED_COMPONENTS = 10

    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsManager =
      session.getService(ThinClientRemoteSettingsManager::class.java)
  }
}
