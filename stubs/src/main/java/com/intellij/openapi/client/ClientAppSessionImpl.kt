// Stand-in for the host platform's client session implementation: a session holding the services
// registered for it (the start registers the protocol it talks to the backend over).
package com.intellij.openapi.client

import java.util.concurrent.ConcurrentHashMap

class ClientAppSessionImpl : ClientAppSession {
  private val services = ConcurrentHashMap<Class<*>, Any>()

  fun <T : Any> registerService(serviceClass: Class<T>, instance: T) {
    services[serviceClass] = instance
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T : Any> getService(serviceClass: Class<T>): T =
    services[serviceClass] as T? ?: throw IllegalStateException("no service ${serviceClass.name} in this session")
}
