package com.jetbrains.codeWithMe.lobby

import java.net.URI
import kotlinx.serialization.Serializable

/** Where and with which token the host connects to the WebSocket relay. */
@Serializable
data class WsRelayHostConnectionData(
  @Serializable(with = UriAsStringSerializer::class)
  val url: URI,
  val hostToken: HideableString,
)
