// Stand-in for the host platform's background progress: runs the block while a task with [title] is shown
// (here: logged) for [project].
package com.intellij.platform.ide.progress

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project

suspend fun <T> withBackgroundProgress(project: Project, title: String, cancellable: Boolean, action: suspend () -> T): T {
  Logger.getInstance("#com.intellij.platform.ide.progress").info("$title${if (cancellable) " (cancellable)" else ""}")
  return action()
}
