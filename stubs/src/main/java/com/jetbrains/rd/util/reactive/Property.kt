// Stand-in for the protocol framework's reactive primitives: a source advises handlers for a lifetime,
// a signal fires to its advised handlers, a property holds a value and advises its changes (an optional
// property only once it has one).
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

interface ISource<out T> {
  /** Calls [handler] with each value until [lifetime] ends. */
  fun advise(lifetime: Lifetime, handler: (T) -> Unit)
}

interface ISignal<T> : ISource<T> {
  fun fire(value: T)
}

class Signal<T> : ISignal<T> {
  private val handlers = CopyOnWriteArrayList<(T) -> Unit>()

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    handlers.add(handler)
    lifetime.onTermination { handlers.remove(handler) }
  }

  override fun fire(value: T) {
    handlers.forEach { it(value) }
  }
}

interface IPropertyView<out T> : ISource<T> {
  val value: T
}

interface IProperty<T> : IPropertyView<T> {
  override var value: T
  fun set(newValue: T) {
    value = newValue
  }
}

/** A value; advised handlers get the current value at once, then every change. */
class Property<T>(initial: T) : IProperty<T> {
  private val changes = Signal<T>()

  @Volatile
  override var value: T = initial
    set(newValue) {
      if (field == newValue) return
      field = newValue
      changes.fire(newValue)
    }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    changes.advise(lifetime, handler)
    handler(value)
  }
}

/** The values of this source as a flow, advised while the flow is collected. */
fun <T> ISource<T>.asFlow(): Flow<T> = callbackFlow {
  val lifetime = LifetimeDefinition()
  advise(lifetime) { trySend(it) }
  awaitClose { lifetime.terminate() }
}

/** Fires a signal without a value. */
fun ISignal<Unit>.fire() = fire(Unit)

/** A property that may have no value yet; handlers are told only values that were set. */
class OptProperty<T : Any> : ISource<T> {
  private val changes = Signal<T>()

  @Volatile
  var valueOrNull: T? = null
    private set

  fun set(newValue: T) {
    if (valueOrNull == newValue) return
    valueOrNull = newValue
    changes.fire(newValue)
  }

  override fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    changes.advise(lifetime, handler)
    valueOrNull?.let(handler)
  }
}

/** Calls [handler] with the first value the source tells while [lifetime] lives, then stops listening. */
fun <T> ISource<T>.adviseOnce(lifetime: Lifetime, handler: (T) -> Unit) {
  val once = LifetimeDefinition(lifetime)
  advise(once) {
    if (once.isAlive) {
      once.terminate()
      handler(it)
    }
  }
}

/** The value of this property, or [default] while it has none. */
fun <T : Any> OptProperty<T>.valueOrDefault(default: T): T = valueOrNull ?: default

/** A map whose entries each live as long as they stay in it. */
class ViewableMap<K : Any, V : Any> {
  private val entries = LinkedHashMap<K, Pair<V, LifetimeDefinition>>()
  private val views = CopyOnWriteArrayList<Pair<Lifetime, (Lifetime, K, V) -> Unit>>()

  /** Calls [handler] for each entry, now and as it is added, with a lifetime that ends when the entry is removed or [lifetime] ends. */
  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) {
    if (!lifetime.isAlive) return
    val view = lifetime to handler
    views.add(view)
    lifetime.onTermination { views.remove(view) }
    synchronized(entries) { entries.toList() }.forEach { (key, entry) -> handler(LifetimeDefinition(entry.second).also { lifetime.onTermination(it::terminate) }, key, entry.first) }
  }

  operator fun set(key: K, value: V) {
    remove(key)
    val entryLifetime = LifetimeDefinition()
    synchronized(entries) { entries[key] = value to entryLifetime }
    views.forEach { (viewLifetime, handler) -> handler(LifetimeDefinition(entryLifetime).also { viewLifetime.onTermination(it::terminate) }, key, value) }
  }

  operator fun get(key: K): V? = synchronized(entries) { entries[key]?.first }

  fun remove(key: K) {
    synchronized(entries) { entries.remove(key) }?.second?.terminate()
  }
}
