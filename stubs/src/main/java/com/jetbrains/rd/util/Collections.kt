// Stand-in for the protocol framework's collection helper: an element that stays as long as a lifetime.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime

/** Adds [element], which must not be there yet, and removes it when [lifetime] ends. */
fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, element: T) {
  if (!lifetime.isAlive) return
  require(element !in this) { "$element is already added" }
  add(element)
  lifetime.onTermination { remove(element) }
}
