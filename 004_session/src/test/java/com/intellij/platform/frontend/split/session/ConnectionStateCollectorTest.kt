/*
 * Drives ConnectionStateCollector.emit with URI holders and events, then checks the session and
 * URI refs, the session's flow and job, the link-expired flag and whether the store's scope is
 * still active.
 */
package com.intellij.platform.frontend.split.session

import com.intellij.openapi.application.ApplicationManager
import com.intellij.platform.frontend.split.link.ConnectionFlowManager
import com.intellij.platform.split.connection.impl.ConnectionFlowService
import com.jetbrains.thinclient.connection.ThinClientConnectionInfoProvider
import com.jetbrains.thinclient.link.ConnectionFlowArguments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.URI
import kotlin.jvm.internal.Ref

class ConnectionStateCollectorTest {
  private val first = URI("tcp://backend-a:5990")
  private val second = URI("tcp://backend-b:5990")
  private val sessionRef = Ref.ObjectRef<ConnectionSession?>()
  private val uriRef = Ref.ObjectRef<URI?>()
  private val scope = CoroutineScope(Job())
  /**
   * The collector and its store share one scope, so a terminated session shows up as an inactive
   * scope.
   */
  private val collector = ConnectionStateCollector(sessionRef, uriRef, SessionStateStore("session-1", scope), scope)

  @AfterEach
  fun restore() {
    // The flow service and flow manager are application-wide, so resetting the flag and
    // registering a plain manager again keeps one test's failing manager and flag out of the next.
    ConnectionFlowService.getInstance().setLinkExpired(false)
    ApplicationManager.getApplication().registerService(ConnectionFlowManager::class.java, ConnectionFlowManagerImpl())
  }

  @Test
  fun `a new URI while a session runs goes into that session's flow`() = runBlocking {
    val flow = MutableStateFlow(ThinClientConnectionInfoProvider(first))
    sessionRef.element = ConnectionSession(flow, Job())
    uriRef.element = first
    // Marked expired beforehand so that the test shows a new URI clears the flag.
    ConnectionFlowService.getInstance().setLinkExpired(true)

    collector.emit(ConnectionStateHolder(second))

    assertEquals(second, flow.value.url)
    assertEquals(second, uriRef.element)
    assertFalse(ConnectionFlowService.getInstance().isLinkExpired(), "a new URI is a new link")
    assertTrue(scope.isActive)
  }

  @Test
  fun `a reconnect event cancels the running session`() = runBlocking {
    val job = Job()
    sessionRef.element = ConnectionSession(MutableStateFlow(ThinClientConnectionInfoProvider(first)), job)

    // A reconnect carries no URI; the collector cancels the running session's job and clears the
    // session ref.
    collector.emit(ReconnectEvent)

    assertTrue(job.isCancelled)
    assertNull(sessionRef.element)
  }

  @Test
  fun `a link-expired, connection-error or version-mismatch result terminates the session through the store`() = runBlocking {
    // The same URI again while its link is marked expired: the flow manager answers LinkExpiredEvent.
    uriRef.element = first
    ConnectionFlowService.getInstance().setLinkExpired(true)
    collector.emit(ConnectionStateHolder(first))
    assertFalse(scope.isActive, "link expired")

    // Each failure gets a fresh scope and store, because the first check leaves the shared scope
    // cancelled.
    for (failure in listOf(ConnectionErrorEvent, VersionMismatchEvent("251.1", "252.7"))) {
      val failureScope = CoroutineScope(Job())
      // This manager's connect returns the failure directly, so the collector gets that result for
      // the second URI.
      ApplicationManager.getApplication().registerService(ConnectionFlowManager::class.java, object : ConnectionFlowManagerImpl() {
        override suspend fun connect(arguments: ConnectionFlowArguments): ConnectionFlowResult = failure
      })
      ConnectionStateCollector(sessionRef, uriRef, SessionStateStore("session-2", failureScope), failureScope)
        .emit(ConnectionStateHolder(second))
      // The class name labels which failure broke the assertion.
      assertFalse(failureScope.isActive, failure.javaClass.simpleName)
      assertNull(sessionRef.element)
    }
  }
}
