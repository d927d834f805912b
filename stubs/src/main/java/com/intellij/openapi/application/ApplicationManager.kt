// Stand-in for the host platform's application: holds the application-level services as singletons
// (registered ones, or created on first request from their no-argument constructor) and the message
// bus, and runs code on the Swing event thread.
package com.intellij.openapi.application

import com.intellij.openapi.components.ComponentManager
import com.intellij.util.messages.MessageBus
import java.util.concurrent.ConcurrentHashMap
import javax.swing.SwingUtilities

class Application : ComponentManager {
  val messageBus: MessageBus = MessageBus()
  private val services = ConcurrentHashMap<Class<*>, Any>()

  fun <T : Any> registerService(serviceClass: Class<T>, instance: T) {
    services[serviceClass] = instance
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T : Any> getService(serviceClass: Class<T>): T =
    services.computeIfAbsent(serviceClass) { serviceClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance() } as T

  /** The stand-in application lives as long as the process. */
  fun isDisposed(): Boolean = false

  /** True where there is no display. */
  val isHeadlessEnvironment: Boolean get() = java.awt.GraphicsEnvironment.isHeadless()

  fun invokeLater(runnable: Runnable) = SwingUtilities.invokeLater(runnable)

  fun invokeAndWait(runnable: Runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run() else SwingUtilities.invokeAndWait(runnable)
  }
}

object ApplicationManager {
  private val application = Application()

  @JvmStatic
  fun getApplication(): Application = application
}
