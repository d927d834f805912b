package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/** The host asks the lobby to remove its session. */
@Serializable
data class RemoveSessionRequest(
  val hostFingerprint: String,
  val sessionUpdateToken: String,
)
