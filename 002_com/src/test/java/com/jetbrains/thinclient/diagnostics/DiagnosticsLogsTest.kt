/*
 * Tests the client's log collection: the toolbar action's presentation, the zip it builds, and the
 * listener that answers the backend's request for logs. Before each test a one-line idea.log is
 * written to a temp folder and the idea.log.path property is pointed there, so both tests expect a
 * zip that holds just that file under the folder's name.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.icons.AllIcons
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.CodeWithMeDiagnosticsModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.Path
import java.util.zip.ZipInputStream
import kotlin.io.path.name
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class DiagnosticsLogsTest {
  @TempDir
  lateinit var logDir: Path

  @BeforeEach
  fun writeLog() {
    Files.writeString(logDir.resolve("idea.log"), "client started")
    // Sets a JVM-wide property; each test overwrites it with its own temp folder.
    System.setProperty("idea.log.path", logDir.toString())
  }

  /**
   * Reads entries until nextEntry returns null and maps each entry name to its content decoded as
   * UTF-8.
   */
  private fun zipContents(input: InputStream): Map<String, String> = ZipInputStream(input).use { zip ->
    generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes().decodeToString() }
  }

  private fun event(place: String): AnActionEvent =
    AnActionEvent.createEvent(object : DataContext {
      // A data context that has no data.
      override fun getData(dataId: String): Any? = null
    }, Presentation("Collect Logs"), place, ActionUiKind.TOOLBAR, null)

  @Test
  fun `logs action shows its icon only in the host label menu and zips the client's log folder`() {
    val action = ClientCollectZippedLogsWithRemoteAction()
    val inMenu = event(UnattendedHostMenuLabelAction.ACTION_PLACE)
    val elsewhere = event("MainMenu")
    // The same action is updated for two places; only the host label menu's place gets the preview
    // icon, and the text stays as given.
    action.update(inMenu)
    action.update(elsewhere)
    assertSame(AllIcons.Actions.Preview, inMenu.presentation.icon)
    assertEquals("Collect Logs", inMenu.presentation.text)
    assertNull(elsewhere.presentation.icon)

    // The non-null assertion fails the test if no zip file is returned.
    val zip = runBlocking { action.collectLogs(Project(), true) }!!
    // The entry name is the log folder's name plus the file name; for example, a temp folder named
    // junit1 gives junit1/idea.log.
    assertEquals(mapOf("${logDir.name}/idea.log" to "client started"), zip.inputStream().use(::zipContents))
    // Removes the zip file that the action left on disk.
    zip.delete()
  }

  @Test
  fun `backend's request for the client's logs is answered with the zipped logs while the listener lives`() {
    val model = CodeWithMeDiagnosticsModel()
    val lifetime = LifetimeDefinition()
    // Registers the answer to getClientLogs on the model for as long as lifetime lives.
    GetLogsModelListener().listen(lifetime, Project(), model)

    // A request with true returns the zipped bytes, which are read here as a zip.
    val logs = runBlocking { model.getClientLogs.startSuspending(true) }!!
    assertEquals(mapOf("${logDir.name}/idea.log" to "client started"), zipContents(ByteArrayInputStream(logs)))
    // A request with false is answered with null.
    assertNull(runBlocking { model.getClientLogs.startSuspending(false) })
    // Ends the listener's registration.
    lifetime.terminate()
  }
}
