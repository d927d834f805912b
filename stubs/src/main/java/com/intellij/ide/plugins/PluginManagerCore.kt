// Stand-in for the host platform's plugin manager: tells whether the IDE runs from its source tree
// (a working directory that holds a project's .idea folder) rather than from an installed build, and
// lists the enabled plugins (those of PluginManager that are on).
package com.intellij.ide.plugins

import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CompletableFuture

object PluginManagerCore {
  @JvmStatic
  fun isRunningFromSources(): Boolean = Files.isDirectory(Path.of(System.getProperty("user.dir"), ".idea"))

  fun getEnabledPluginRawList(): CompletableFuture<List<IdeaPluginDescriptor>> =
    CompletableFuture.completedFuture(PluginManager.getPlugins().filter { it.isEnabled })
}
