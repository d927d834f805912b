// Stand-in for the host platform's component manager (the application, a project, a client session):
// something that holds services, one instance per class.
package com.intellij.openapi.components

interface ComponentManager {
  fun <T : Any> getService(serviceClass: Class<T>): T
}

inline fun <reified T : Any> ComponentManager.service(): T = getService(T::class.java)
