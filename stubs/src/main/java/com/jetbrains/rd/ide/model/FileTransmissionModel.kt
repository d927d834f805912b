// Stand-in for the backend's protocol model of file transmission: a request names a transfer, and the
// file's bytes go to the backend chunk by chunk; the frontend asks for a file of the backend by its request,
// and the backend answers with its chunks.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

data class FileTransmissionRequest(val id: Long, val chunkSize: Int)

/** Part of a transfer; the last one has [last] set. */
class FileTransmissionChunk(val requestId: Long, val bytes: ByteArray, val last: Boolean)

class FileTransmissionModel {
  val chunks = Signal<FileTransmissionChunk>()
  val fileRequests = Signal<FileTransmissionRequest>()
  val chunksToFrontend = Signal<FileTransmissionChunk>()
}
