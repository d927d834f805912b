// Stand-in for the host platform's window manager: the status bar of each project's frame (none until
// the project's frame is opened).
package com.intellij.openapi.wm

import com.intellij.openapi.project.Project
import java.util.concurrent.ConcurrentHashMap

interface StatusBar

class WindowManager {
  private val statusBars = ConcurrentHashMap<Project, StatusBar>()

  fun getStatusBar(project: Project): StatusBar? = statusBars[project]

  /** Called when the project's frame opens (with its status bar) or closes (null). */
  fun setStatusBar(project: Project, statusBar: StatusBar?) {
    if (statusBar == null) statusBars.remove(project) else statusBars[project] = statusBar
  }

  companion object {
    private val instance = WindowManager()

    @JvmStatic
    fun getInstance(): WindowManager = instance
  }
}
