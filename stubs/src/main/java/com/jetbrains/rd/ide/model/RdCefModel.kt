// Stand-in for the backend protocol's embedded-browser model: a browser on the backend answers
// resource requests of its frontend view with a response whose body is read chunk by chunk.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall

class RdCefBrowser {
  val resourceRequest = RdCall<RdCefResourceRequest, RdCefResponse>()
}

data class RdCefFrame(val id: String, val url: String)

data class RdCefHeader(val name: String, val value: String)

data class RdCefRequest(val url: String, val method: String, val headers: List<RdCefHeader>)

data class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?)

/** [nextDataChunk] takes the wanted size in bytes and answers with at most that many; fewer means the end. */
data class RdCefResponse(
  val errorCode: Int,
  val status: Int,
  val statusText: String,
  val mimeType: String,
  val headers: List<RdCefHeader>,
  val length: Int,
  val redirectUrl: String?,
) {
  val nextDataChunk = RdCall<Int, ByteArray>()
}
