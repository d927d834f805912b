// Stand-in for the remote-development platform's logs action: performing it collects the logs into one
// zip file (the log folder and what each LogProvider extension adds, each under its entry's folder)
// and logs where the zip is.
package com.jetbrains.rd.platform.codeWithMe.diagnostics

import com.intellij.ide.logsUploader.LogProvider
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.io.path.isDirectory
import kotlin.io.path.name
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

abstract class CollectZippedLogsWithRemoteActionBase : AnAction() {
  /** The zip of the logs, or null when there is nothing to collect. */
  abstract suspend fun collectLogs(project: Project?, collectClientLogs: Boolean): File?

  /** Whether the other side's logs can be asked for too. */
  abstract fun canCollectRemoteLogs(project: Project?): Boolean

  override fun actionPerformed(e: AnActionEvent) {
    val project = e.dataContext.getData(PROJECT_DATA_ID) as? Project
    val zip = runBlocking { collectLogs(project, true) }
    LOG.info(if (zip != null) "Logs collected: $zip" else "No logs collected")
  }

  /** Zips this side's log folder and the providers' additional files; null when [collectClientLogs] is false. */
  protected suspend fun collectLogsFromClient(project: Project?, collectClientLogs: Boolean): File? {
    if (!collectClientLogs) return null
    val entries = LogProvider.EP.extensionList.flatMap { it.getAdditionalLogFiles(project) }
    return withContext(Dispatchers.IO) {
      val zip = Files.createTempFile("logs-", ".zip")
      ZipOutputStream(Files.newOutputStream(zip)).use { out ->
        val logDir = PathManager.getLogDir()
        if (Files.exists(logDir)) addToZip(out, logDir.name, logDir)
        for (entry in entries) {
          entry.files.filter { Files.exists(it) }.forEach { addToZip(out, "${entry.entryName}/${it.name}", it) }
        }
      }
      zip.toFile()
    }
  }

  private fun addToZip(out: ZipOutputStream, name: String, path: Path) {
    if (path.isDirectory()) {
      Files.list(path).use { children -> children.sorted().forEach { addToZip(out, "$name/${it.name}", it) } }
      return
    }
    out.putNextEntry(ZipEntry(name))
    Files.copy(path, out)
    out.closeEntry()
  }

  companion object {
    /** The data context id of the event's project. */
    const val PROJECT_DATA_ID = "project"
    private val LOG = Logger.getInstance(CollectZippedLogsWithRemoteActionBase::class.java)
  }
}
