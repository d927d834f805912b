// Stand-in for the host platform's project: an open project with its project-level services.
package com.intellij.openapi.project

interface Project {
  val name: String

  fun <T : Any> getService(serviceClass: Class<T>): T
}
