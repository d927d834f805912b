package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/** The relayed endpoint that the host allocated on a TURN server, and that server. */
@Serializable
data class TurnAllocationInfo(
  val relayedEndpoint: HideableString,
  val turnServer: StunTurnServer,
)
