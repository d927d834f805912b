/*
 * Feeds wireTerminationRequested through TerminationStateFilterFlow into
 * TerminationRequestCollector, so only Termination states reach it.
 */
package com.jetbrains.thinclient.connection

internal suspend fun watchTerminationRequests(connectionFactory: ThinClientConnectionFactory) {
  val filteredRequests = TerminationStateFilterFlow(connectionFactory.wireTerminationRequested)
  filteredRequests.collect(TerminationRequestCollector)
}
