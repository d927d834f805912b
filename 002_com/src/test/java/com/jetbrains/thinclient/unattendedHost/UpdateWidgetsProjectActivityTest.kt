/*
 * Checks that UpdateWidgetsProjectActivity asks the project's StatusBarWidgetsManager to update
 * two widgets: first the write-locks indicator, then the connection indicator. This happens only
 * while an UnattendedHostSession started on a live lifetime exists and the project has a status
 * bar registered with the WindowManager. The manager's updatedWidgets records the factory classes
 * in the order they were asked for, so the test can check both which updates happened and their
 * order.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.StatusBar
import com.intellij.openapi.wm.WindowManager
import com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.ThinClientConnectionIndicatorFactory
import com.jetbrains.thinclient.internal.ThinClientWriteLocksIndicatorFactory
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class UpdateWidgetsProjectActivityTest {
  /**
   * A status bar is registered for the new project only when asked for, so the test can open a
   * project without a frame.
   */
  private fun openProject(withStatusBar: Boolean) = Project().also {
    if (withStatusBar) WindowManager.getInstance().setStatusBar(it, object : StatusBar {})
  }

  /**
   * Copies the record, so later updates cannot change a list that has already been taken.
   */
  private fun updated(project: Project) = project.service<StatusBarWidgetsManager>().updatedWidgets.toList()

  @Test
  fun `on project open in an unattended-host session both indicators are updated`() {
    val connection = LifetimeDefinition()
    UnattendedHostSession.start(connection)
    try {
      val project = openProject(withStatusBar = true)
      runBlocking { UpdateWidgetsProjectActivity().execute(project) }
      // The order matters: the write-locks indicator comes before the connection indicator.
      assertEquals(listOf(ThinClientWriteLocksIndicatorFactory::class.java, ThinClientConnectionIndicatorFactory::class.java),
                   updated(project))
    }
    finally {
      connection.terminate()
    }
  }

  @Test
  fun `nothing is updated without a session or without a status bar`() {
    val afterSession = openProject(withStatusBar = true)
    val connection = LifetimeDefinition()
    UnattendedHostSession.start(connection)
    // Terminating the lifetime before the activity runs ends the session, so the project opened
    // earlier gets no updates.
    connection.terminate()
    runBlocking { UpdateWidgetsProjectActivity().execute(afterSession) }
    assertEquals(emptyList<Class<*>>(), updated(afterSession))

    val live = LifetimeDefinition()
    UnattendedHostSession.start(live)
    try {
      // The session is live here, but without a status bar the activity still updates nothing.
      val noFrame = openProject(withStatusBar = false)
      runBlocking { UpdateWidgetsProjectActivity().execute(noFrame) }
      assertEquals(emptyList<Class<*>>(), updated(noFrame))
    }
    finally {
      live.terminate()
    }
  }
}
