// Stand-in for the protocol framework's lifetimes: a lifetime runs its termination actions in reverse
// order when its definition is terminated, and nested lifetimes end with their parent.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class Lifetime {
  abstract val isAlive: Boolean

  /** Runs [action] when this lifetime ends; at once if it has already ended. */
  abstract fun onTermination(action: () -> Unit)

  fun createNested(): LifetimeDefinition = LifetimeDefinition(this)

  /** A coroutine scope cancelled when this lifetime ends. */
  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob()).also { scope -> onTermination { scope.cancel() } }
  }

  /** Runs [action] if this lifetime is alive. */
  fun executeIfAlive(action: () -> Unit) {
    if (isAlive) action()
  }

  /** Runs [opening] now and [terminationAction] when this lifetime ends; neither if it has ended already. */
  fun bracketIfAlive(opening: () -> Unit, terminationAction: () -> Unit) {
    if (!isAlive) return
    opening()
    onTermination(terminationAction)
  }
}

class LifetimeDefinition() : Lifetime() {
  private val actions = ArrayList<() -> Unit>()
  private var alive = true

  constructor(parent: Lifetime) : this() {
    val terminateWithParent = { terminate() }
    parent.onTermination(terminateWithParent)
    if (parent is LifetimeDefinition) onTermination { parent.remove(terminateWithParent) }
  }

  val lifetime: Lifetime get() = this

  override val isAlive: Boolean get() = synchronized(actions) { alive }

  override fun onTermination(action: () -> Unit) {
    synchronized(actions) {
      if (alive) {
        actions.add(action)
        return
      }
    }
    action()
  }

  private fun remove(action: () -> Unit) {
    synchronized(actions) { actions.remove(action) }
  }

  fun terminate() {
    val toRun = synchronized(actions) {
      if (!alive) return
      alive = false
      actions.toList().also { actions.clear() }
    }
    toRun.asReversed().forEach { it() }
  }
}

/** Gives one nested lifetime of [parent] at a time: [next] ends the previous one. */
class SequentialLifetimes(private val parent: Lifetime) {
  private var current: LifetimeDefinition? = null

  fun next(): LifetimeDefinition = synchronized(this) {
    current?.terminate()
    parent.createNested().also { current = it }
  }
}
