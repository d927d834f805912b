package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.ide.model.FileTransmissionChunk
import com.jetbrains.rd.ide.model.FileTransmissionModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import java.io.File
import java.util.concurrent.CompletableFuture

/** Sends client files to the backend through [model], in the chunk size each request asks for. */
class ThinClientFileTransmission(private val model: FileTransmissionModel) {
  fun sendFileAsync(file: File, request: FileTransmissionRequest): CompletableFuture<Unit> = CompletableFuture.supplyAsync {
    file.inputStream().use { input ->
      var chunk = input.readNBytes(request.chunkSize)
      while (true) {
        val next = if (chunk.size < request.chunkSize) ByteArray(0) else input.readNBytes(request.chunkSize)
        model.chunks.fire(FileTransmissionChunk(request.id, chunk, next.isEmpty()))
        if (next.isEmpty()) break
        chunk = next
      }
    }
  }
}
