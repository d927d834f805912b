// Stand-in for the host platform's virtual file: a file by its path.
package com.intellij.openapi.vfs

abstract class VirtualFile {
  abstract val path: String

  override fun toString() = path
}
