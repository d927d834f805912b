// Stand-in for the host platform's registry: named values set at run time, read with the caller's default
// where a key holds none; a value tells its listeners of changes until the listener's disposable is disposed.
package com.intellij.openapi.util.registry

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.awt.Color
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object Registry {
  private val values = ConcurrentHashMap<String, String>()
  private val listeners = ConcurrentHashMap<String, MutableList<RegistryValueListener>>()

  @JvmStatic
  fun get(key: String): RegistryValue = RegistryValue(key, values, listeners.computeIfAbsent(key) { CopyOnWriteArrayList() })

  @JvmStatic
  fun `is`(key: String): Boolean = get(key).asBoolean()

  @JvmStatic
  fun `is`(key: String, defaultValue: Boolean): Boolean = values[key]?.toBoolean() ?: defaultValue

  @JvmStatic
  fun intValue(key: String, defaultValue: Int): Int = values[key]?.toIntOrNull() ?: defaultValue

  @JvmStatic
  fun intValue(key: String, defaultValue: Int, minValue: Int, maxValue: Int): Int = intValue(key, defaultValue).coerceIn(minValue, maxValue)

  @JvmStatic
  fun longValue(key: String, defaultValue: Long): Long = values[key]?.toLongOrNull() ?: defaultValue
}

interface RegistryValueListener {
  fun afterValueChanged(value: RegistryValue)
}

class RegistryValue internal constructor(
  val key: String,
  private val values: MutableMap<String, String>,
  private val listeners: MutableList<RegistryValueListener>,
) {
  fun setValue(value: String) {
    values[key] = value
    listeners.forEach { it.afterValueChanged(this) }
  }

  fun asBoolean(): Boolean = values[key]?.toBoolean() ?: false

  fun asInteger(): Int = values[key]?.toIntOrNull() ?: 0

  /** The value as a colour written `r,g,b` or as a hex number, else [defaultValue]. */
  fun asColor(defaultValue: Color?): Color? {
    val text = values[key] ?: return defaultValue
    val parts = text.split(',').mapNotNull { it.trim().toIntOrNull() }
    return when {
      parts.size == 3 -> Color(parts[0], parts[1], parts[2])
      else -> text.removePrefix("#").toIntOrNull(16)?.let(::Color) ?: defaultValue
    }
  }

  fun addListener(listener: RegistryValueListener, parentDisposable: Disposable) {
    listeners.add(listener)
    Disposer.register(parentDisposable) { listeners.remove(listener) }
  }
}
