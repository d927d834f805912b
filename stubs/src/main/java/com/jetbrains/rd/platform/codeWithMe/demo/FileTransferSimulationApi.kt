// Stand-in for the remote-dev platform's file-transfer simulation on the backend: records which
// simulated transfers were launched (direction, name, size).
package com.jetbrains.rd.platform.codeWithMe.demo

import com.intellij.openapi.components.service
import java.util.concurrent.CopyOnWriteArrayList

class FileTransferSimulationApi {
  data class Transfer(val frontendToBackend: Boolean, val fileName: String, val fileSize: Long)

  val launched = CopyOnWriteArrayList<Transfer>()

  fun launchTransfer(frontendToBackend: Boolean, fileName: String, fileSize: Long) {
    launched.add(Transfer(frontendToBackend, fileName, fileSize))
  }

  companion object {
    fun getInstance(): FileTransferSimulationApi = service()
  }
}
