package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/** The host tells the lobby that a guest connected, authenticated by the host's fingerprint and update token. */
@Serializable
data class ClientConnectedRequest2(
  val hostFingerprint: String,
  val sessionUpdateToken: String,
  val transport: CodeWithMeTransport,
  val connectionClientId: String,
  val connectedClientMoniker: HideableString? = null,
  val connectedUserSubject: HideableString? = null,
)
