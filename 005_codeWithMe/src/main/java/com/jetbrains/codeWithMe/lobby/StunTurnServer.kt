package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/** A STUN or TURN server and the credentials to use it. */
@Serializable
data class StunTurnServer(
  val uri: String,
  val username: HideableString? = null,
  val password: HideableString? = null,
)
