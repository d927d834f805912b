package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.CodeWithMeDiagnosticsModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.runBlocking

private val logger = Logger.getInstance(GetLogsModelListener::class.java)

/**
 * Answers the backend's requests for this client's logs on the diagnostics model while the lifetime
 * lives: collects them zipped, as the client's logs action does, and hands back the zip's bytes.
 */
class GetLogsModelListener {
  fun listen(lifetime: Lifetime, project: Project?, model: CodeWithMeDiagnosticsModel) {
    val action = ClientCollectZippedLogsWithRemoteAction()
    model.getClientLogs.set(null, createBackgroundScheduler(lifetime, "client logs")) { _, collectClientLogs ->
      logger.info("The backend asks for the client's logs (collect: $collectClientLogs)")
      val zip = runBlocking { action.collectLogs(project, collectClientLogs) }
      RdTask.fromResult(zip?.readBytes().also { zip?.delete() })
    }
  }
}
