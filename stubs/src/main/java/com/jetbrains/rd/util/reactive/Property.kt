// Stand-in for the protocol framework's reactive values: sources that call their handlers while the
// handler's lifetime lives, signals that fire to them, and properties that hold a value and tell it
// (at once, then on every change).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

interface ISource<out T> {
  fun advise(lifetime: Lifetime, handler: (T) -> Unit)
}

interface ISignal<T> : ISource<T> {
  fun fire(value: T)
}

open class Signal<T> : ISignal<T> {
  private val handlers = CopyOnWriteArrayList<(T) -> Unit>()

  override fun fire(value: T) = handlers.forEach { it(value) }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    handlers.add(handler)
    lifetime.onTermination { handlers.remove(handler) }
  }
}

fun ISignal<Unit>.fire() = fire(Unit)

interface IPropertyView<out T> : ISource<T> {
  val value: T
}

open class Property<T>(initial: T) : IPropertyView<T> {
  private val changes = Signal<T>()

  override var value: T = initial
    set(v) {
      if (field == v) return
      field = v
      changes.fire(v)
    }

  fun set(v: T) {
    value = v
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    changes.advise(lifetime, handler)
    handler(value)
  }
}

/** A property that may have no value yet; handlers are told only values that were set. */
open class OptProperty<T : Any> : ISource<T> {
  private val changes = Signal<T>()

  var valueOrNull: T? = null
    private set

  fun set(v: T) {
    if (valueOrNull == v) return
    valueOrNull = v
    changes.fire(v)
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    changes.advise(lifetime, handler)
    valueOrNull?.let(handler)
  }
}

/** Calls [handler] with the first value the source tells while [lifetime] lives, then stops listening. */
fun <T> ISource<T>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
  val once = com.jetbrains.rd.util.lifetime.LifetimeDefinition(lifetime)
  advise(once) {
    if (once.isAlive) {
      once.terminate()
      handler(it)
    }
  }
}
