// Stand-in for the host platform's registry: named values set at run time, read with the caller's default
// where a key holds none.
package com.intellij.openapi.util.registry

import java.util.concurrent.ConcurrentHashMap

object Registry {
  private val values = ConcurrentHashMap<String, String>()

  @JvmStatic
  fun get(key: String): RegistryValue = RegistryValue(key, values)

  @JvmStatic
  fun intValue(key: String, defaultValue: Int): Int = values[key]?.toIntOrNull() ?: defaultValue

  @JvmStatic
  fun intValue(key: String, defaultValue: Int, minValue: Int, maxValue: Int): Int = intValue(key, defaultValue).coerceIn(minValue, maxValue)

  @JvmStatic
  fun longValue(key: String, defaultValue: Long): Long = values[key]?.toLongOrNull() ?: defaultValue
}

class RegistryValue internal constructor(val key: String, private val values: MutableMap<String, String>) {
  fun setValue(value: String) {
    values[key] = value
  }
}
