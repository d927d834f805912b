// Stand-in for the host platform's Disposable: something that releases its resources once.
package com.intellij.openapi

fun interface Disposable {
  fun dispose()
}
