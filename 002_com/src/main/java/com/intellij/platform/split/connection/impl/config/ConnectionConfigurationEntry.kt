/*
 * Models one tunable whose value is computed on every read: a subclass supplies configuredValue,
 * from the registry or a fixed default, and the base class puts an override in front of it. The
 * override and its permission flag are set independently.
 */
package com.intellij.platform.split.connection.impl.config

import com.intellij.openapi.util.registry.Registry
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * One tunable of the connection. Its [value] comes from the registry (or its default); an override
 * set through [overrideValue] takes its place while overrides are allowed.
 */
abstract class ConnectionConfigurationEntry<T : Any>(val name: String, val description: String) {
  @Volatile
  private var override: T? = null

  @Volatile
  private var overrideAllowed = false

  protected abstract fun configuredValue(): T

  /**
   * With configuredValue 30 s and override 10 s, value reads 10 s only while overrideAllowed is
   * true; with the flag false, or the override null, it reads 30 s.
   */
  val value: T get() = override?.takeIf { overrideAllowed } ?: configuredValue()

  fun overrideValue(value: T?) {
    override = value
  }

  fun allowOverrideValue(allowOverride: Boolean) {
    overrideAllowed = allowOverride
  }
}

class ConnectionConfigurationDurationRegistryEntry(
  name: String,
  description: String,
  private val registryKey: String,
  private val defaultSeconds: Int,
) : ConnectionConfigurationEntry<Duration>(name, description) {
  /**
   * Reads the registry on each call, so a registry change shows on the next read; the whole-second
   * count becomes a Duration.
   */
  override fun configuredValue(): Duration = Registry.intValue(registryKey, defaultSeconds).seconds
}

class ConnectionConfigurationIntRegistryEntry(
  name: String,
  description: String,
  private val registryKey: String,
  private val defaultValue: Int,
) : ConnectionConfigurationEntry<Int>(name, description) {
  override fun configuredValue(): Int = Registry.intValue(registryKey, defaultValue)
}

class ConnectionConfigurationLongRegistryEntry(
  name: String,
  description: String,
  private val registryKey: String,
  private val defaultValue: Long,
) : ConnectionConfigurationEntry<Long>(name, description) {
  override fun configuredValue(): Long = Registry.longValue(registryKey, defaultValue)
}

class ConnectionConfigurationBooleanValueEntry(
  name: String,
  description: String,
  private val defaultValue: Boolean,
) : ConnectionConfigurationEntry<Boolean>(name, description) {
  /**
   * Returns the fixed default; only the override path changes it.
   */
  override fun configuredValue(): Boolean = defaultValue
}
