package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/** The host tells the lobby that a guest disconnected (older format). */
@Serializable
data class ClientDisconnectedRequest(
  val transport: CodeWithMeTransport,
  val connectionTimeMs: Long,
  val disconnectReason: String,
  val connectionClientId: String,
)
