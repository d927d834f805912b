package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/** The host tells the lobby that a guest disconnected, authenticated by the host's fingerprint and update token. */
@Serializable
data class ClientDisconnectedRequest2(
  val hostFingerprint: String,
  val sessionUpdateToken: String,
  val transport: CodeWithMeTransport,
  val connectionTimeMs: Long,
  val disconnectReason: String,
  val connectionClientId: String,
  val disconnectedClientMoniker: HideableString? = null,
  val disconnectedUserSubject: HideableString? = null,
)
