// Stand-in for the embedded browser's callback: lets a pending request go on or cancels it.
package org.cef.callback

interface CefCallback {
  fun Continue()
  fun cancel()
}
