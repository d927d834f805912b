package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.connection.config.ClientConnectionConfiguration
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/** A live protocol connection: its session and the round-trip times (ms) measured on it. */
internal class ProtocolConnection(val connectionData: ProtocolConnectionData) {
  val pingTracker = PingTracker()

  class PingTracker {
    val pingDirect = Property<Int?>(null)
    val pingUiThread = Property<Int?>(null)
  }
}

/**
 * Replaces the lost transport of [connection] by a new one, one transport lifetime at a time, through
 * [openTransport] (which opens a transport to the given address for the given lifetime).
 */
internal class ThinClientSeamlessReconnectionHelper(
  val connection: ProtocolConnection,
  connectionLifetime: Lifetime,
  private val openTransport: suspend (Lifetime, ThinClientConnectionInfoProvider) -> Unit,
) {
  companion object {
    val logger = logger<ThinClientSeamlessReconnectionHelper>()
  }

  val transportLifetimes = SequentialLifetimes(connectionLifetime)

  fun infoWithCurrentId(logger: Logger, message: String, t: Throwable? = null) =
    logger.info("[${connection.connectionData.sessionId}] $message", t)

  suspend fun replaceTransportForReconnection(lifetime: Lifetime, provider: ThinClientConnectionInfoProvider) =
    openTransport(lifetime, provider)

  fun sendReconnectionStatistic(duration: Duration) =
    CodeWithMeLifecycleLogger.onReconnected(connection.connectionData.isRemoteDev, connection.connectionData.sessionId, duration)
}

/** Gives up the reconnection to [provider] (cancels [scope]) once the reconnection timeout has passed. */
internal suspend fun reconnectionTimeoutJob(provider: ThinClientConnectionInfoProvider, scope: CoroutineScope) {
  val timeout = ClientConnectionConfiguration.remoteDevReconnectionTimeout.value
  delay(timeout)
  scope.cancel("Could not reconnect to ${provider.url} in $timeout")
}
