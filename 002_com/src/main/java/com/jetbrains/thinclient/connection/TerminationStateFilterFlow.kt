/*
 * Filters a termination-state flow by dropping Reconnection values; each collect call collects the
 * source anew, so the filter keeps no state between collectors.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the termination states of the source flow to the collector.
internal class TerminationStateFilterFlow(
  private val source: Flow<ThinClientConnectionFactory.TerminationState>,
) : Flow<ThinClientConnectionFactory.TerminationState> {
  override suspend fun collect(collector: FlowCollector<ThinClientConnectionFactory.TerminationState>) {
    // Emitting inside the source collector means a slow downstream suspends the source.
    source.collect { terminationState ->
      when (terminationState) {
        is ThinClientConnectionFactory.TerminationState.Reconnection -> Unit
        is ThinClientConnectionFactory.TerminationState.Termination -> collector.emit(terminationState)
      }
    }
  }
}
