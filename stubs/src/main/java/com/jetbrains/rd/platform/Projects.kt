// Stand-in for the remote-dev platform's project ids: the open project a protocol id names.
package com.jetbrains.rd.platform

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.ProjectId
import java.util.concurrent.ConcurrentHashMap

private val projects = ConcurrentHashMap<ProjectId, Project>()

/** Names this open project by [id] in the protocol. */
fun Project.bindProjectId(id: ProjectId) {
  projects[id] = this
}

fun ProjectId.toProject(): Project? = projects[this]
