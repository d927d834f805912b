/*
 * Gathers all split-connection tunables in one singleton. Each duration entry reads the registry
 * key "split.connection." plus its short name as whole seconds, falling back to the default given
 * here. The buffer limit reads a long key the same way, while the two boolean entries read no key
 * and yield their defaults. allConfigurations hands the entries to the bulk override methods of
 * ConnectionConfigurationDefinition.
 */
package com.intellij.platform.split.connection.impl.config

/** The split connection's tunables: registry keys and their defaults (seconds for durations). */
object ConnectionConfiguration : ConnectionConfigurationDefinition {
  /**
   * For example duration("idle.timeout", ..., 30) reads "split.connection.idle.timeout" and yields
   * 30 seconds when that key is not set.
   */
  private fun duration(key: String, description: String, defaultSeconds: Int) =
    ConnectionConfigurationDurationRegistryEntry(key, description, "split.connection.$key", defaultSeconds)

  override val connectionIdleTimeout = duration("idle.timeout", "Time without messages after which the connection is dropped", 30)
  override val pingsInterval = duration("pings.interval", "Interval between pings", 5)
  override val connectionSpeedCheckInterval = duration("speed.check.interval", "Interval between connection speed checks", 10)
  override val lastReceivedMessageCheckInterval = duration("last.message.check.interval", "Interval between checks for the last received message", 5)
  override val transportReadyTimeout = duration("transport.ready.timeout", "Time a transport may take to become ready", 30)
  override val transportReceiveSystemFrameTimeout = duration("transport.system.frame.timeout", "Time to wait for a system frame on a transport", 30)
  override val transportAwaitFirstConnectedTimeout = duration("transport.first.connected.timeout", "Time to wait for a transport's first connection", 30)
  override val transportLifetimeTerminationDelay = duration("transport.termination.delay", "Delay before a replaced transport is closed", 5)
  override val wireReadyTimeout = duration("wire.ready.timeout", "Time the wire may take to become ready", 30)
  override val codeWithMeReconnectionTimeout = duration("guest.reconnection.timeout", "Time a guest's connection may take to reconnect", 60)
  /**
   * Ten minutes for remote development against the guest's 60 seconds; getWireLifetimeTimeout
   * picks between the two.
   */
  override val remoteDevReconnectionTimeout = duration("reconnection.timeout", "Time a remote development connection may take to reconnect", 600)
  override val connectionProgressDialogShowDelay = duration("progress.dialog.delay", "Delay before the connection progress dialog shows", 1)
  /**
   * 64 × 1024 × 1024 = 67,108,864 bytes; the L suffix makes the product a Long, the type this
   * entry takes.
   */
  override val unconfirmedMessagesBufferSizeLimitBytes = ConnectionConfigurationLongRegistryEntry(
    "unconfirmed.buffer.limit", "Size limit of the buffer of unconfirmed messages, in bytes",
    "split.connection.unconfirmed.buffer.limit", 64L * 1024 * 1024)
  override val unconfirmedMessagesBufferOverflowCheckDelay = duration("unconfirmed.buffer.check.delay", "Delay between checks of the unconfirmed messages buffer", 1)
  /**
   * With no registry key, only an allowed override can make these two entries true.
   */
  override val isForceDropTransport = ConnectionConfigurationBooleanValueEntry("force.drop.transport", "Drop the transport on purpose", false)
  override val createTransportWhenLinkExpired = ConnectionConfigurationBooleanValueEntry(
    "transport.when.link.expired", "Create a transport even when the join link has expired", false)

  /**
   * Declared after the entries because an object's properties initialise in order; placed above
   * them, the array would hold nulls. An entry missing from it escapes allowOverrideValues and
   * resetOverrideValues.
   */
  override val allConfigurations: Array<ConnectionConfigurationEntry<*>> = arrayOf(
    connectionIdleTimeout, pingsInterval, connectionSpeedCheckInterval, lastReceivedMessageCheckInterval,
    transportReadyTimeout, transportReceiveSystemFrameTimeout, transportAwaitFirstConnectedTimeout,
    transportLifetimeTerminationDelay, wireReadyTimeout, codeWithMeReconnectionTimeout, remoteDevReconnectionTimeout,
    connectionProgressDialogShowDelay, unconfirmedMessagesBufferSizeLimitBytes, unconfirmedMessagesBufferOverflowCheckDelay,
    isForceDropTransport, createTransportWhenLinkExpired,
  )
}
