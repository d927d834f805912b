/*
 * Declares the client's connection tunables as registry entries: durations for timeouts, retry
 * delay and diagnostic pings, and integer limits for retries. Setters are declared for five of
 * them; the initial connection timeout and the stale-latency timeout have none.
 */
package com.jetbrains.thinclient.connection.config

import com.intellij.platform.split.connection.impl.config.ConnectionConfigurationDurationRegistryEntry
import com.intellij.platform.split.connection.impl.config.ConnectionConfigurationIntRegistryEntry
import kotlin.time.Duration

/** The client's own connection tunables, beside those of the split connection. */
interface ClientConnectionConfigurationDefinition {
  val initialConnectionTimeout: ConnectionConfigurationDurationRegistryEntry
  val delayBetweenConnectionRetry: ConnectionConfigurationDurationRegistryEntry
  /**
   * Retry limits are kept apart for code-with-me and remote development connections.
   */
  val codeWithMeConnectionRetriesLimit: ConnectionConfigurationIntRegistryEntry
  val remoteDevConnectionRetriesLimit: ConnectionConfigurationIntRegistryEntry
  val diagnosticServicePingInterval: ConnectionConfigurationDurationRegistryEntry
  val diagnosticServiceIdleTimeout: ConnectionConfigurationDurationRegistryEntry
  val diagnosticServiceStaleNetworkLatencyValueTimeout: ConnectionConfigurationDurationRegistryEntry

  /**
   * Each setter takes its entry's own kind: a Duration for duration entries, an Int for the two
   * limits.
   */
  fun setDelayBetweenConnectionRetries(duration: Duration)
  fun setRemoteDevConnectionRetriesLimit(limit: Int)
  fun setCodeWithMeConnectionRetriesLimit(limit: Int)
  fun setDiagnosticServicePingInterval(duration: Duration)
  fun setDiagnosticServiceIdleTimeout(duration: Duration)
}
