/*
 * Defines the client's connection settings as one singleton object that serves as both the client
 * definition and the shared definition. It builds seven entries of its own, reading their texts
 * and keys from a string table that it unpacks first. It forwards every shared setting, getter and
 * setter alike, to the `ConnectionConfiguration` object. `allConfigurations` combines the shared
 * list with five local entries, and the bulk override methods walk that combined list. Property
 * initializers run top to bottom, so `strings` must come first, then the entries, and
 * `allConfigurations` last.
 */
package com.jetbrains.thinclient.connection.config

import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.platform.split.connection.impl.config.ConnectionConfiguration
import com.intellij.platform.split.connection.impl.config.ConnectionConfigurationBooleanValueEntry
import com.intellij.platform.split.connection.impl.config.ConnectionConfigurationDefinition
import com.intellij.platform.split.connection.impl.config.ConnectionConfigurationDurationRegistryEntry
import com.intellij.platform.split.connection.impl.config.ConnectionConfigurationEntry
import com.intellij.platform.split.connection.impl.config.ConnectionConfigurationIntRegistryEntry
import com.intellij.platform.split.connection.impl.config.ConnectionConfigurationLongRegistryEntry
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.jetbrains.annotations.ApiStatus

/**
 * Private alias for the shared `ConnectionConfiguration` object. Every forwarding getter and
 * setter below reads or changes state held there, not a copy.
 */
private val connectionConfiguration = ConnectionConfiguration
object ClientConnectionConfiguration : ClientConnectionConfigurationDefinition, ConnectionConfigurationDefinition {

  // String table for the entries below; must be initialized before them.
  private val strings: Array<String> = decodeStrings()

  /**
   * Entry arguments follow one pattern: indices 3n and 3n+1 go through the bundle as message keys,
   * and index 3n+2 is passed raw.
   */
  override val initialConnectionTimeout: ConnectionConfigurationDurationRegistryEntry =
    ConnectionConfigurationDurationRegistryEntry(
      PlatformFrontendSplitBundle.message(strings[0]),
      PlatformFrontendSplitBundle.message(strings[1]),
      strings[2],
      (if (PluginManagerCore.isRunningFromSources()) {
        1.toDuration(DurationUnit.DAYS)
      } else {
        2.toDuration(DurationUnit.MINUTES)
      }).toInt(DurationUnit.SECONDS),
    )

  override val delayBetweenConnectionRetry: ConnectionConfigurationDurationRegistryEntry =
    ConnectionConfigurationDurationRegistryEntry(
      PlatformFrontendSplitBundle.message(strings[3]),
      PlatformFrontendSplitBundle.message(strings[4]),
      strings[5],
      4,
    )

  /**
   * Exposed to callers through `getConnectionRetriesLimit(false)`.
   */
  override val codeWithMeConnectionRetriesLimit: ConnectionConfigurationIntRegistryEntry =
    ConnectionConfigurationIntRegistryEntry(
      PlatformFrontendSplitBundle.message(strings[6]),
      PlatformFrontendSplitBundle.message(strings[7]),
      strings[8],
      5,
    )

  /**
   * Exposed to callers through `getConnectionRetriesLimit(true)`.
   */
  override val remoteDevConnectionRetriesLimit: ConnectionConfigurationIntRegistryEntry =
    ConnectionConfigurationIntRegistryEntry(
      PlatformFrontendSplitBundle.message(strings[9]),
      PlatformFrontendSplitBundle.message(strings[10]),
      strings[11],
      -1,
    )

  override val diagnosticServicePingInterval: ConnectionConfigurationDurationRegistryEntry =
    ConnectionConfigurationDurationRegistryEntry(
      PlatformFrontendSplitBundle.message(strings[12]),
      PlatformFrontendSplitBundle.message(strings[13]),
      strings[14],
      1,
    )

  override val diagnosticServiceIdleTimeout: ConnectionConfigurationDurationRegistryEntry =
    ConnectionConfigurationDurationRegistryEntry(
      PlatformFrontendSplitBundle.message(strings[15]),
      PlatformFrontendSplitBundle.message(strings[16]),
      strings[17],
      5,
    )

  override val diagnosticServiceStaleNetworkLatencyValueTimeout: ConnectionConfigurationDurationRegistryEntry =
    ConnectionConfigurationDurationRegistryEntry(
      PlatformFrontendSplitBundle.message(strings[18]),
      PlatformFrontendSplitBundle.message(strings[19]),
      strings[20],
      5,
    )


  /**
   * Must be declared after the entries it lists, or their fields would still be null when the
   * array is built. `initialConnectionTimeout` and
   * `diagnosticServiceStaleNetworkLatencyValueTimeout` are not included, so `allowOverrideValues`
   * and `resetOverrideValues` leave them alone.
   */
  override val allConfigurations: Array<ConnectionConfigurationEntry<*>> =
    connectionConfiguration.allConfigurations + arrayOf(
      delayBetweenConnectionRetry,
      remoteDevConnectionRetriesLimit,
      codeWithMeConnectionRetriesLimit,
      diagnosticServicePingInterval,
      diagnosticServiceIdleTimeout,
    )

  /**
   * Builds the table that every entry indexes into, at positions 0 through 20. The capacity of 21
   * matches that count.
   */
  private fun decodeStrings(): Array<String> {
    val result = ArrayList<String>(21)
    // Blocks are appended in call order, so the second block's strings take the indices that
    // follow the first block's.
    decodeBlock("", '>'.code, 111, result)
    // The first length and the key are passed per block, while the mask inside `decodeBlock` is
    // the same for both.
    decodeBlock("", 'M'.code, 55, result)
    return result.toTypedArray()
  }

  // Each block holds length-prefixed XOR-encoded strings; the first length is passed in.
  private fun decodeBlock(data: String, firstLength: Int, key: Int, out: MutableList<String>) {
    // Seven values, which the loop cycles through with `index % 7`.
    val mask = intArrayOf(100, 68, 127, 68, 26, 41, 54)
    var start = 0
    // Only the first string's length comes from the caller. Each later length is read from the
    // data itself.
    var length = firstLength
    while (true) {
      // `substring` throws if the stated length runs past the end of `data`, so each length prefix
      // must fit inside the block.
      val chars = data.substring(start, start + length).toCharArray()
      for (index in chars.indices) {
        // Each char is XORed with the block key combined with the mask value for its position. The
        // result is the char's code, not a byte.
        chars[index] = (chars[index].code xor (key xor mask[index % 7])).toChar()
      }
      // Interning makes equal decoded strings share a single instance.
      out.add(String(chars).intern())
      // Moves `start` past the string just decoded. With a first length of 62, which is the code
      // of `'>'`, `start` becomes 62 and points at the next length char.
      start += length
      // Decoding stops only when `start` reaches or passes the end, so a block must end exactly
      // where its last string ends.
      if (start >= data.length) break
      // The length prefix is one char's code, so a single string can be at most 65535 chars long.
      length = data[start].code
      // Skips the length char so that the next substring begins at the string's text.
      start++
    }
  }

  /**
   * Picks the retry-limit entry by mode. Remote-dev mode gets the entry built with -1, and the
   * other mode gets the one built with 5.
   */
  fun getConnectionRetriesLimit(isRemoteDev: Boolean): ConnectionConfigurationIntRegistryEntry {
    return when (isRemoteDev) {
      true -> remoteDevConnectionRetriesLimit
      false -> codeWithMeConnectionRetriesLimit
    }
  }

  @ApiStatus.Internal
  override fun setDelayBetweenConnectionRetries(duration: Duration) {
    // This and the next four setters override local entries. Every setter after those forwards to
    // the shared object.
    delayBetweenConnectionRetry.overrideValue(duration)
  }

  @ApiStatus.Internal
  override fun setRemoteDevConnectionRetriesLimit(limit: Int) {
    remoteDevConnectionRetriesLimit.overrideValue(limit)
  }

  @ApiStatus.Internal
  override fun setCodeWithMeConnectionRetriesLimit(limit: Int) {
    codeWithMeConnectionRetriesLimit.overrideValue(limit)
  }

  override fun setDiagnosticServicePingInterval(duration: Duration) {
    diagnosticServicePingInterval.overrideValue(duration)
  }

  override fun setDiagnosticServiceIdleTimeout(duration: Duration) {
    diagnosticServiceIdleTimeout.overrideValue(duration)
  }

  @ApiStatus.Internal
  override fun allowOverrideValues(allowOverride: Boolean) {
    // Applies the flag to every entry in the combined array, so both shared and local entries are
    // affected.
    allConfigurations.forEach { config ->
      config.allowOverrideValue(allowOverride)
    }
  }

  @ApiStatus.Internal
  override fun resetOverrideValues() {
    // Passing null to `overrideValue` clears the override on each listed entry. The two entries
    // left out of `allConfigurations` keep any override they already have.
    allConfigurations.forEach { config ->
      config.overrideValue(null)
    }
  }

  override fun getWireLifetimeTimeout(isRemoteDev: Boolean): ConnectionConfigurationDurationRegistryEntry {
    // The mode choice is made by the shared object, not here.
    return connectionConfiguration.getWireLifetimeTimeout(isRemoteDev)
  }

  @ApiStatus.Internal
  override fun setConnectionIdleTimeout(duration: Duration) {
    connectionConfiguration.setConnectionIdleTimeout(duration)
  }

  @ApiStatus.Internal
  override fun setPingsInterval(duration: Duration) {
    connectionConfiguration.setPingsInterval(duration)
  }

  @ApiStatus.Internal
  override fun setConnectionSpeedCheckInterval(duration: Duration) {
    connectionConfiguration.setConnectionSpeedCheckInterval(duration)
  }

  @ApiStatus.Internal
  override fun setLastReceivedMessageCheckInterval(duration: Duration) {
    connectionConfiguration.setLastReceivedMessageCheckInterval(duration)
  }

  @ApiStatus.Internal
  override fun setTransportReadyTimeout(duration: Duration) {
    connectionConfiguration.setTransportReadyTimeout(duration)
  }

  @ApiStatus.Internal
  override fun setWireReadyTimeout(duration: Duration) {
    connectionConfiguration.setWireReadyTimeout(duration)
  }

  @ApiStatus.Internal
  override fun setTransportReceiveSystemFrameTimeout(duration: Duration) {
    connectionConfiguration.setTransportReceiveSystemFrameTimeout(duration)
  }

  @ApiStatus.Internal
  override fun setTransportAwaitFirstConnectedTimeout(duration: Duration) {
    connectionConfiguration.setTransportAwaitFirstConnectedTimeout(duration)
  }

  @ApiStatus.Internal
  override fun setTransportLifetimeTerminationDelay(duration: Duration) {
    connectionConfiguration.setTransportLifetimeTerminationDelay(duration)
  }

  @ApiStatus.Internal
  override fun setCodeWithMeReconnectionTimeout(duration: Duration) {
    connectionConfiguration.setCodeWithMeReconnectionTimeout(duration)
  }

  override fun setConnectionProgressDialogShowDelay(duration: Duration) {
    connectionConfiguration.setConnectionProgressDialogShowDelay(duration)
  }

  @ApiStatus.Internal
  override fun setRemoteDevReconnectionTimeout(duration: Duration) {
    connectionConfiguration.setRemoteDevReconnectionTimeout(duration)
  }

  @ApiStatus.Internal
  override fun setUnconfirmedMessagesBufferSizeLimitBytes(sizeBytes: Long) {
    connectionConfiguration.setUnconfirmedMessagesBufferSizeLimitBytes(sizeBytes)
  }

  @ApiStatus.Internal
  override fun setUnconfirmedMessagesBufferOverflowCheckDelay(duration: Duration) {
    connectionConfiguration.setUnconfirmedMessagesBufferOverflowCheckDelay(duration)
  }

  @ApiStatus.Internal
  override fun setForceDropTransport(enabled: Boolean) {
    connectionConfiguration.setForceDropTransport(enabled)
  }

  @ApiStatus.Internal
  override fun setCreateTransportWhenJoinLinkExpired(enabled: Boolean) {
    connectionConfiguration.setCreateTransportWhenJoinLinkExpired(enabled)
  }

  /**
   * Custom getters like this one fetch the shared object's entry on each access instead of storing
   * it in a field of this object.
   */
  override val connectionIdleTimeout: ConnectionConfigurationDurationRegistryEntry
    get() = connectionConfiguration.connectionIdleTimeout

  override val pingsInterval: ConnectionConfigurationDurationRegistryEntry
    get() = connectionConfiguration.pingsInterval

  override val connectionSpeedCheckInterval: ConnectionConfigurationDurationRegistryEntry
    get() = connectionConfiguration.connectionSpeedCheckInterval

  override val lastReceivedMessageCheckInterval: ConnectionConfigurationDurationRegistryEntry
    get() = connectionConfiguration.lastReceivedMessageCheckInterval

  override val transportReadyTimeout: ConnectionConfigurationDurationRegistryEntry
    get() = connectionConfiguration.transportReadyTimeout

  override val transportReceiveSystemFrameTimeout: ConnectionConfigurationDurationRegistryEntry
    get() = connectionConfiguration.transportReceiveSystemFrameTimeout

  override val transportAwaitFirstConnectedTimeout: ConnectionConfigurationDurationRegistryEntry
    get() = connectionConfiguration.transportAwaitFirstConnectedTimeout

  override val transportLifetimeTerminationDelay: ConnectionConfigurationDurationRegistryEntry
    get() = connectionConfiguration.transportLifetimeTerminationDelay

  override val wireReadyTimeout: ConnectionConfigurationDurationRegistryEntry
    get() = connectionConfiguration.wireReadyTimeout

  override val codeWithMeReconnectionTimeout: ConnectionConfigurationDurationRegistryEntry
    get() = connectionConfiguration.codeWithMeReconnectionTimeout

  override val remoteDevReconnectionTimeout: ConnectionConfigurationDurationRegistryEntry
    get() = connectionConfiguration.remoteDevReconnectionTimeout

  override val connectionProgressDialogShowDelay: ConnectionConfigurationDurationRegistryEntry
    get() = connectionConfiguration.connectionProgressDialogShowDelay

  /**
   * This is the only `Long` entry here. Its setter takes a plain byte count instead of a Duration.
   */
  override val unconfirmedMessagesBufferSizeLimitBytes: ConnectionConfigurationLongRegistryEntry
    get() = connectionConfiguration.unconfirmedMessagesBufferSizeLimitBytes

  override val unconfirmedMessagesBufferOverflowCheckDelay: ConnectionConfigurationDurationRegistryEntry
    get() = connectionConfiguration.unconfirmedMessagesBufferOverflowCheckDelay

  /**
   * The two Boolean entries are value entries, not registry entries. Their setters take a plain
   * Boolean.
   */
  override val isForceDropTransport: ConnectionConfigurationBooleanValueEntry
    get() = connectionConfiguration.isForceDropTransport

  /**
   * The name differs from its setter, `setCreateTransportWhenJoinLinkExpired`, but both route to
   * the shared object.
   */
  override val createTransportWhenLinkExpired: ConnectionConfigurationBooleanValueEntry
    get() = connectionConfiguration.createTransportWhenLinkExpired

}
