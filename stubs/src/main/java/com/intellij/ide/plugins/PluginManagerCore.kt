// Stand-in for the host platform's plugin manager: tells whether the IDE runs from its source tree
// (a working directory that holds a project's .idea folder) rather than from an installed build.
package com.intellij.ide.plugins

import java.nio.file.Files
import java.nio.file.Path

object PluginManagerCore {
  @JvmStatic
  fun isRunningFromSources(): Boolean = Files.isDirectory(Path.of(System.getProperty("user.dir"), ".idea"))
}
