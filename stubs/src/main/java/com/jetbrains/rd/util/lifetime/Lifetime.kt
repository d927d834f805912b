// Stand-in for the protocol framework's lifetimes: a lifetime runs its termination actions (last
// registered first) once, when it or its parent is terminated; a LifetimeDefinition terminates it.
package com.jetbrains.rd.util.lifetime

import java.util.concurrent.CopyOnWriteArrayList

sealed class Lifetime {
  abstract val isAlive: Boolean

  /** Runs [action] when this lifetime ends (at once if it has ended already). */
  abstract fun onTermination(action: () -> Unit)
}

class LifetimeDefinition() : Lifetime() {
  private val actions = CopyOnWriteArrayList<() -> Unit>()
  @Volatile private var terminated = false

  constructor(parent: Lifetime) : this() {
    parent.onTermination { terminate() }
  }

  val lifetime: Lifetime get() = this

  override val isAlive: Boolean get() = !terminated

  override fun onTermination(action: () -> Unit) {
    synchronized(this) {
      if (!terminated) {
        actions.add(action)
        return
      }
    }
    action()
  }

  fun terminate() {
    synchronized(this) {
      if (terminated) return
      terminated = true
    }
    actions.reversed().forEach { it() }
    actions.clear()
  }
}
