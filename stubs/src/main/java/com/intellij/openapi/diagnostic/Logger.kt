// Stand-in for the host platform's Logger: a named logger writing through java.util.logging.
package com.intellij.openapi.diagnostic

import java.util.logging.Level

open class Logger(private val delegate: java.util.logging.Logger) {
  companion object {
    @JvmStatic
    fun getInstance(category: String): Logger = Logger(java.util.logging.Logger.getLogger(category))

    @JvmStatic
    fun getInstance(cls: Class<*>): Logger = getInstance(cls.name)
  }

  val isTraceEnabled: Boolean get() = delegate.isLoggable(Level.FINEST)
  val isDebugEnabled: Boolean get() = delegate.isLoggable(Level.FINE)

  fun trace(message: String?) = delegate.log(Level.FINEST, message)
  fun trace(t: Throwable?) = delegate.log(Level.FINEST, t?.toString(), t)
  fun debug(message: String?) = delegate.log(Level.FINE, message)
  fun info(message: String?) = delegate.log(Level.INFO, message)
  fun info(message: String?, t: Throwable?) = delegate.log(Level.INFO, message, t)
  fun warn(message: String?) = delegate.log(Level.WARNING, message)
  fun warn(message: String?, t: Throwable?) = delegate.log(Level.WARNING, message, t)
  fun error(message: String?) = delegate.log(Level.SEVERE, message)
  fun error(message: String?, t: Throwable?) = delegate.log(Level.SEVERE, message, t)
  fun error(t: Throwable) = delegate.log(Level.SEVERE, t.message, t)

  /** Logs an error when [value] is false, and returns [value]. */
  fun assertTrue(value: Boolean, message: Any?): Boolean {
    if (!value) error("Assertion failed: $message")
    return value
  }
}

inline fun <reified T : Any> logger(): Logger = Logger.getInstance(T::class.java)

inline fun Logger.debug(lazyMessage: () -> String) {
  if (isDebugEnabled) debug(lazyMessage())
}
