/*
 * Tests how a thin-client connection ends: the force-disconnect and terminate-session sources of
 * termination actions, the filter that keeps only termination states, and the disconnection and
 * statistics helpers. The state checks read the shared connection state service, so each test sets
 * a starting state before acting. Each wait for an action starts undispatched, so the coroutine is
 * already waiting when the signal fires.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.codeWithMe.model.CodeWithMeConnectionExtModel
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.thinclient.connection.ThinClientConnectionFactory.TerminationState
import com.jetbrains.thinclient.connection.state.ClientConnectionStateService
import com.jetbrains.thinclient.connection.termination.ForceDisconnectRequested
import com.jetbrains.thinclient.connection.termination.ThinClientConnectionTerminationAction
import com.jetbrains.thinclient.connection.termination.ThinClientTerminateSessionCustomizer
import java.util.logging.Handler
import java.util.logging.LogRecord
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConnectionTerminationTest {
  /**
   * The current value of the application-wide connection state.
   */
  private fun state() = ClientConnectionStateService.getInstance().getState().get()

  @Test
  fun `force disconnect ends in the client-disconnected terminal state through its action`() = runBlocking {
    // With Unconfined and UNDISPATCHED, the call runs at once up to its first suspension, so it is
    // already waiting when the disconnect signal below fires.
    val pending = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { ForceDisconnectRequested().getTerminationActionSuspending() }
    ForceDisconnectService.getInstance().disconnect.fire(Unit)
    val action = pending.await()
    // A non-terminal state is set here, so the assertion shows that running the action is what
    // changes it.
    ClientConnectionStateService.setState(ConnectionStateKind.Connecting)

    action.runAfterTermination()

    assertEquals(ConnectionStateKind.Terminal(ConnectionCode.CLIENT_DISCONNECTED.value), state())
  }

  @Test
  fun `terminate session hands back the first requested action`() = runBlocking {
    val pending = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { ThinClientTerminateSessionCustomizer().getTerminationActionSuspending() }
    val first = action("first")
    ThinClientTerminateSessionService.getInstance().requestTerminationSignal.fire(first)
    // A second request must not replace the first, which the waiter has already received.
    ThinClientTerminateSessionService.getInstance().requestTerminationSignal.fire(action("second"))

    assertSame(first, pending.await())
  }

  @Test
  fun `wire termination filter lets termination through and drops reconnection`() = runBlocking {
    // Reconnection states before and after the termination check that the filter drops them on
    // both sides.
    val source = flowOf(TerminationState.Reconnection, TerminationState.Termination, TerminationState.Reconnection)

    assertEquals(listOf(TerminationState.Termination), TerminationStateFilterFlow(source).toList())
  }

  @Test
  fun `disconnection and statistics hooks reach the factory`() = runBlocking {
    val events = mutableListOf<String>()
    // Captures the messages logged to the java.util.logging logger named after the lifecycle
    // usages collector.
    val statistics = java.util.logging.Logger.getLogger(CodeWithMeLifecycleUsagesCollector::class.java.name)
    val handler = object : Handler() {
      override fun publish(record: LogRecord) { events.add(record.message) }
      override fun flush() {}
      override fun close() {}
    }
    statistics.addHandler(handler)
    try {
      // Both assertions below look for session id s1 in the logged messages.
      val data = ProtocolConnectionData(isRemoteDev = true, sessionId = "s1")
      ClientConnectionStateService.setState(ConnectionStateKind.Connecting)

      // Even with an empty connection model, the state moves from Connecting to Disconnected.
      handleDisconnection(CodeWithMeConnectionExtModel(), data)
      assertEquals(ConnectionStateKind.Disconnected, state())

      logConnectionStatistics(data)
      assertTrue(events.any { it.startsWith("disconnected") && "session=s1" in it }, events.toString())
      assertTrue(events.any { it.startsWith("connection.statistics") && "session=s1" in it }, events.toString())
    }
    finally {
      // The logger is global, so the handler is removed even when an assertion fails.
      statistics.removeHandler(handler)
    }
  }

  /**
   * Each call makes a distinct object, so assertSame can tell the first request from the second.
   */
  private fun action(message: String) = object : ThinClientConnectionTerminationAction {
    override val message = message
    override suspend fun runAfterTermination() {}
  }
}
