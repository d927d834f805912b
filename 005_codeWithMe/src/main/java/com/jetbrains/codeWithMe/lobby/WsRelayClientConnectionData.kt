package com.jetbrains.codeWithMe.lobby

import java.net.URI
import kotlinx.serialization.Serializable

/** Where and with which token a guest connects to the WebSocket relay. */
@Serializable
data class WsRelayClientConnectionData(
  @Serializable(with = UriAsStringSerializer::class)
  val url: URI,
  val clientToken: HideableString,
)
