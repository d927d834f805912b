// Stand-in for the host platform's IDE message bundle: no messages in this build, a key reads as itself.
package com.intellij.ide

object IdeBundle {
  @JvmStatic
  fun message(key: String, vararg params: Any?): String = key
}
