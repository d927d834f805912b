// Stand-in for the rd framework's properties: a property holds a value and tells its listeners
// each value set, for as long as their lifetime lives.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

interface IProperty<T> {
  val value: T
  fun set(newValue: T)
}

class Property<T>(initial: T) : IProperty<T> {
  private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

  @Volatile
  override var value: T = initial
    private set

  override fun set(newValue: T) {
    value = newValue
    listeners.forEach { it(newValue) }
  }

  /** Calls [handler] with the current value and then with every new one until [lifetime] ends. */
  fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    listeners.add(handler)
    lifetime.onTermination { listeners.remove(handler) }
    handler(value)
  }
}
