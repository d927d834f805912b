package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol

/** The protocol [project] talks to its backend over: one per project, held as one of its services. */
fun getProtocol(project: Project): IProtocol = project.getService(Protocol::class.java)
