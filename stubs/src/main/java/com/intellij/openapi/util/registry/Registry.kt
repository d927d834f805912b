// Stand-in for the host platform's registry: named values with defaults, telling their listeners
// of changes until the listener's disposable is disposed.
package com.intellij.openapi.util.registry

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

interface RegistryValueListener {
  fun afterValueChanged(value: RegistryValue)
}

class RegistryValue internal constructor(val key: String) {
  @Volatile private var value: String? = null
  private val listeners = CopyOnWriteArrayList<RegistryValueListener>()

  fun asBoolean(default: Boolean = false): Boolean = value?.toBoolean() ?: default

  fun setValue(newValue: String) {
    value = newValue
    listeners.forEach { it.afterValueChanged(this) }
  }

  fun addListener(listener: RegistryValueListener, parentDisposable: Disposable) {
    listeners.add(listener)
    Disposer.register(parentDisposable) { listeners.remove(listener) }
  }
}

object Registry {
  private val values = ConcurrentHashMap<String, RegistryValue>()

  @JvmStatic
  fun get(key: String): RegistryValue = values.computeIfAbsent(key) { RegistryValue(it) }

  @JvmStatic
  fun `is`(key: String, defaultValue: Boolean): Boolean = get(key).asBoolean(defaultValue)
}
