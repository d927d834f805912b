package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/** The host tells the lobby that a guest connected (older format). */
@Serializable
data class ClientConnectedRequest(
  val transport: CodeWithMeTransport,
  val connectionClientId: String,
)
