// Stand-in for the embedded browser's network request and response: plain holders of their fields.
package org.cef.network

import org.cef.handler.CefLoadHandler

open class CefRequest(val url: String, val method: String = "GET", val headerMap: Map<String, String> = emptyMap()) {
  override fun toString() = "$method $url"
}

open class CefResponse {
  var error: CefLoadHandler.ErrorCode = CefLoadHandler.ErrorCode.ERR_NONE
  var status: Int = 0
  var statusText: String = ""
  var mimeType: String = ""
  private var headers: Map<String, String> = emptyMap()

  fun getHeaderMap(): Map<String, String> = headers

  fun setHeaderMap(headers: Map<String, String>) {
    this.headers = headers.toMap()
  }
}
