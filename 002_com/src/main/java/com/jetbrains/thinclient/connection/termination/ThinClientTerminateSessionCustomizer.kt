/*
 * Supplies the termination action by suspending until the terminate-session service's request
 * signal first emits, then returning that emitted action unchanged.
 */
package com.jetbrains.thinclient.connection.termination

import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.connection.ThinClientTerminateSessionService
import kotlinx.coroutines.flow.first

internal class ThinClientTerminateSessionCustomizer : ConnectionTerminationCustomizer {
  override suspend fun getTerminationActionSuspending(): ThinClientConnectionTerminationAction {
    return ThinClientTerminateSessionService.getInstance().requestTerminationSignal.asFlow().first()
  }
}
