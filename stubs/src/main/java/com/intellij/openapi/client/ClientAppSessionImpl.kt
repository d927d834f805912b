// Stand-in for the host platform's client session implementation: one per connected client, holding
// the services registered for it (the start registers the protocol it talks to the backend over) and
// its other session services as singletons (created on first request from a constructor taking the
// session, or a no-argument one), disposing them when the session is disposed.
package com.intellij.openapi.client

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.util.concurrent.ConcurrentHashMap

class ClientAppSessionImpl : ClientAppSession, Disposable {
  private val services = ConcurrentHashMap<Class<*>, Any>()

  fun <T : Any> registerService(serviceClass: Class<T>, instance: T) {
    services[serviceClass] = instance
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T : Any> getService(serviceClass: Class<T>): T = services.computeIfAbsent(serviceClass) {
    val withSession = serviceClass.declaredConstructors.firstOrNull { c -> c.parameterTypes.contentEquals(arrayOf(ClientAppSession::class.java)) }
    val service = withSession?.apply { isAccessible = true }?.newInstance(this)
                  ?: serviceClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    if (service is Disposable) Disposer.register(this, service)
    service
  } as T

  override fun dispose() {
  }
}
