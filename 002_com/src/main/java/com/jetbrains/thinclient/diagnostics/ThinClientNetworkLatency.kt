package com.jetbrains.thinclient.diagnostics

/** The state of the connection's latency, as [NetworkLatencyTracker] follows it. */
sealed class ThinClientNetworkLatency {
  /** No latency has been reported yet. */
  object NotInitialized : ThinClientNetworkLatency()

  /** The last report said that there is no connection to the host. */
  object NoConnectionToHost : ThinClientNetworkLatency()

  /** The last report, [latency] ms, is recent. */
  data class Connected(val latency: Int) : ThinClientNetworkLatency()

  /** The last report, [latency] ms, is stale: no newer one came in time. */
  data class NoValueFromGateway(val latency: Int) : ThinClientNetworkLatency()
}
