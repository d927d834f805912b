// Stand-in for the host platform's registry of tunables: a key's value comes from the system property
// of that name (java -Dkey=value), else its default.
package com.intellij.openapi.util.registry

object Registry {
  @JvmStatic
  fun intValue(key: String, defaultValue: Int, minValue: Int, maxValue: Int): Int =
    (System.getProperty(key)?.toIntOrNull() ?: defaultValue).coerceIn(minValue, maxValue)
}
