/*
 * Suspending wrapper that passes connection data to
 * ThinClientConnectionFactory.runLogConnectionStatistics.
 */
package com.jetbrains.thinclient.connection

internal suspend fun logConnectionStatistics(connectionData: ProtocolConnectionData) {
  ThinClientConnectionFactory.runLogConnectionStatistics(connectionData)
}
