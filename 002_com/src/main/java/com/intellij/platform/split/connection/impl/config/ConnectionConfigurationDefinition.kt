/*
 * Declares the connection tunables as entries rather than plain values, so each read of an entry's
 * value sees the current registry setting or override. Overrides work in two steps: a setter
 * stores a value in its entry, and allowOverrideValues(true) lets every entry in allConfigurations
 * return its stored value. resetOverrideValues clears the stored values again.
 */
package com.intellij.platform.split.connection.impl.config

import kotlin.time.Duration

/** The tunables of the split connection, with setters that override their values (where overrides are allowed). */
interface ConnectionConfigurationDefinition {
  val connectionIdleTimeout: ConnectionConfigurationDurationRegistryEntry
  val pingsInterval: ConnectionConfigurationDurationRegistryEntry
  val connectionSpeedCheckInterval: ConnectionConfigurationDurationRegistryEntry
  val lastReceivedMessageCheckInterval: ConnectionConfigurationDurationRegistryEntry
  val transportReadyTimeout: ConnectionConfigurationDurationRegistryEntry
  val transportReceiveSystemFrameTimeout: ConnectionConfigurationDurationRegistryEntry
  val transportAwaitFirstConnectedTimeout: ConnectionConfigurationDurationRegistryEntry
  val transportLifetimeTerminationDelay: ConnectionConfigurationDurationRegistryEntry
  val wireReadyTimeout: ConnectionConfigurationDurationRegistryEntry
  val codeWithMeReconnectionTimeout: ConnectionConfigurationDurationRegistryEntry
  val remoteDevReconnectionTimeout: ConnectionConfigurationDurationRegistryEntry
  val connectionProgressDialogShowDelay: ConnectionConfigurationDurationRegistryEntry
  val unconfirmedMessagesBufferSizeLimitBytes: ConnectionConfigurationLongRegistryEntry
  val unconfirmedMessagesBufferOverflowCheckDelay: ConnectionConfigurationDurationRegistryEntry
  val isForceDropTransport: ConnectionConfigurationBooleanValueEntry
  val createTransportWhenLinkExpired: ConnectionConfigurationBooleanValueEntry

  /**
   * Must list every entry above for the bulk methods to reach it.
   */
  val allConfigurations: Array<ConnectionConfigurationEntry<*>>

  /** The wire outlives a lost transport for as long as a reconnection may take. */
  fun getWireLifetimeTimeout(isRemoteDev: Boolean): ConnectionConfigurationDurationRegistryEntry =
    if (isRemoteDev) remoteDevReconnectionTimeout else codeWithMeReconnectionTimeout

  /**
   * Only sets each entry's flag; stored overrides survive, so switching back to true restores
   * them. Entries missing from allConfigurations keep their old flag.
   */
  fun allowOverrideValues(allowOverride: Boolean) = allConfigurations.forEach { it.allowOverrideValue(allowOverride) }
  /**
   * Clears stored values but leaves the flags; with overrides still allowed, each entry falls back
   * to its registry or default value.
   */
  fun resetOverrideValues() = allConfigurations.forEach { it.overrideValue(null) }

  /**
   * A setter alone changes nothing visible: setConnectionIdleTimeout(10.seconds) while overrides
   * are not allowed still leaves the value at the registry's figure, 30 seconds by default; after
   * allowOverrideValues(true) it reads 10 seconds.
   */
  fun setConnectionIdleTimeout(duration: Duration) = connectionIdleTimeout.overrideValue(duration)
  fun setPingsInterval(duration: Duration) = pingsInterval.overrideValue(duration)
  fun setConnectionSpeedCheckInterval(duration: Duration) = connectionSpeedCheckInterval.overrideValue(duration)
  fun setLastReceivedMessageCheckInterval(duration: Duration) = lastReceivedMessageCheckInterval.overrideValue(duration)
  fun setTransportReadyTimeout(duration: Duration) = transportReadyTimeout.overrideValue(duration)
  fun setWireReadyTimeout(duration: Duration) = wireReadyTimeout.overrideValue(duration)
  fun setTransportReceiveSystemFrameTimeout(duration: Duration) = transportReceiveSystemFrameTimeout.overrideValue(duration)
  fun setTransportAwaitFirstConnectedTimeout(duration: Duration) = transportAwaitFirstConnectedTimeout.overrideValue(duration)
  fun setTransportLifetimeTerminationDelay(duration: Duration) = transportLifetimeTerminationDelay.overrideValue(duration)
  fun setCodeWithMeReconnectionTimeout(duration: Duration) = codeWithMeReconnectionTimeout.overrideValue(duration)
  fun setConnectionProgressDialogShowDelay(duration: Duration) = connectionProgressDialogShowDelay.overrideValue(duration)
  fun setRemoteDevReconnectionTimeout(duration: Duration) = remoteDevReconnectionTimeout.overrideValue(duration)
  /**
   * Takes a byte count as Long, matching the buffer limit entry.
   */
  fun setUnconfirmedMessagesBufferSizeLimitBytes(sizeBytes: Long) = unconfirmedMessagesBufferSizeLimitBytes.overrideValue(sizeBytes)
  fun setUnconfirmedMessagesBufferOverflowCheckDelay(duration: Duration) = unconfirmedMessagesBufferOverflowCheckDelay.overrideValue(duration)
  /**
   * The boolean entries have no registry key, so these overrides, once allowed, are the only way
   * to change them from false.
   */
  fun setForceDropTransport(enabled: Boolean) = isForceDropTransport.overrideValue(enabled)
  /**
   * The setter speaks of the join link while the entry is createTransportWhenLinkExpired; both
   * name one value.
   */
  fun setCreateTransportWhenJoinLinkExpired(enabled: Boolean) = createTransportWhenLinkExpired.overrideValue(enabled)
}
