// Stand-in for the split platform's project id: an id naming a project to the backend, one per project.
package com.intellij.platform.project

import com.intellij.openapi.project.Project
import java.util.UUID

data class ProjectId(val serializedValue: String)

/** Holds a project's id, as one of the project's services. */
class ProjectIdHolder {
  val id = ProjectId(UUID.randomUUID().toString())
}

fun Project.projectId(): ProjectId = getService(ProjectIdHolder::class.java).id
