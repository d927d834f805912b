package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.ide.model.FileTransmissionChunk
import com.jetbrains.rd.ide.model.FileTransmissionModel
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.io.File
import java.util.concurrent.CompletableFuture

/** Sends client files to the backend through [model], in the chunk size each request asks for, and receives the backend's. */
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

  /** Asks the backend for its file of [request] and writes the chunks it answers with to a temporary file. */
  fun receiveFileAsync(request: FileTransmissionRequest): CompletableFuture<File> {
    val file = File.createTempFile("transmission-${request.id}-", null)
    val output = file.outputStream()
    val received = CompletableFuture<File>()
    val lifetime = LifetimeDefinition()
    received.whenComplete { _, _ ->
      output.close()
      lifetime.terminate()
    }
    model.chunksToFrontend.advise(lifetime) { chunk ->
      if (chunk.requestId == request.id) {
        try {
          output.write(chunk.bytes)
          if (chunk.last) {
            output.close()
            lifetime.terminate()
            received.complete(file)
          }
        } catch (e: Exception) {
          received.completeExceptionally(e)
        }
      }
    }
    model.fileRequests.fire(request)
    return received
  }
}
