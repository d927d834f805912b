/*
 * Registers the remote settings pages of a session under a project-and-id key so they can be found
 * by id later. The map is concurrent, so registration and lookup may run on different threads.
 */
package com.jetbrains.thinclient.options

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

/** The remote settings pages of a client session by project (null: application level) and id. */
class ThinClientRemoteSettingsConfigurationGroupsHelper {
  private val configurables = ConcurrentHashMap<Pair<Project?, String>, Configurable>()

  fun register(project: Project?, configurable: SearchableConfigurable) {
    // The same project and id replace the earlier page; a null project keys application-level
    // pages.
    configurables[project to configurable.id] = configurable
  }

  fun getConfigurableFromId(project: Project?, id: String): Configurable? = configurables[project to id]

  companion object {
    fun getInstance(session: ClientAppSession): ThinClientRemoteSettingsConfigurationGroupsHelper =
      session.getService(ThinClientRemoteSettingsConfigurationGroupsHelper::class.java)
  }
}
