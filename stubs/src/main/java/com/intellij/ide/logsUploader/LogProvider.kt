// Stand-in for the host platform's log collection extension: a plugin's extra log files, grouped into
// named entries, that the collected logs take in.
package com.intellij.ide.logsUploader

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.project.Project
import java.nio.file.Path

interface LogProvider {
  fun getAdditionalLogFiles(project: Project?): List<LogsEntry>

  /** Files (or folders) collected under the folder [entryName]. */
  data class LogsEntry(val entryName: String, val files: List<Path>)

  companion object {
    @JvmField
    val EP: ExtensionPointName<LogProvider> = ExtensionPointName.create("com.intellij.logsUploader.logProvider")
  }
}
