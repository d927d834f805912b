// Stand-in for the host platform's component helpers.
package com.intellij.ui

import java.awt.Component

object ComponentUtil {
  /** The component itself or its nearest parent of [type], if any. */
  @JvmStatic
  fun <T> getParentOfType(type: Class<out T>, component: Component?): T? =
    generateSequence(component) { it.parent }.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }
}
