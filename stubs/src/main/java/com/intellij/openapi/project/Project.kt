// Stand-in for the host platform's project: an open project holding its project-level services as
// singletons (created on first request, with the project as argument where the constructor takes it).
package com.intellij.openapi.project

import com.intellij.openapi.components.ComponentManager
import java.util.concurrent.ConcurrentHashMap

open class Project : ComponentManager {
  private val services = ConcurrentHashMap<Class<*>, Any>()

  @Suppress("UNCHECKED_CAST")
  override fun <T : Any> getService(serviceClass: Class<T>): T =
    services.computeIfAbsent(serviceClass) {
      val withProject = serviceClass.declaredConstructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(Project::class.java)) }
      if (withProject != null) withProject.apply { isAccessible = true }.newInstance(this)
      else serviceClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    } as T
}
