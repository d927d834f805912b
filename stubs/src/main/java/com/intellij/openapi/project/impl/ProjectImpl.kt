// Stand-in for the host platform's project implementation: project-level services as singletons,
// created on first request from a constructor taking the project, or else a no-argument one.
package com.intellij.openapi.project.impl

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

class ProjectImpl(override val name: String) : Project {
  private val services = ConcurrentHashMap<Class<*>, Any>()

  @Suppress("UNCHECKED_CAST")
  override fun <T : Any> getService(serviceClass: Class<T>): T = services.computeIfAbsent(serviceClass) {
    val withProject = serviceClass.declaredConstructors.firstOrNull { c -> c.parameterTypes.contentEquals(arrayOf(Project::class.java)) }
    (withProject?.apply { isAccessible = true }?.newInstance(this)
     ?: serviceClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance())
  } as T

  override fun toString() = "Project($name)"
}
