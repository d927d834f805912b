// Stand-in for the host platform's PathManager: where the IDE writes its logs (the system property
// idea.log.path, else a folder in the temporary directory).
package com.intellij.openapi.application

import java.nio.file.Path

object PathManager {
  @JvmStatic
  fun getLogDir(): Path =
    Path.of(System.getProperty("idea.log.path") ?: Path.of(System.getProperty("java.io.tmpdir"), "thinclient", "log").toString())
}
