package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/** A session feature that the host enables and the lobby hands on to its guests. */
@Serializable
enum class CodeWithMeFeature {
  Relay,
  DirectTcp,
  Peer2PeerQuic,
  Turn,
  Jitsi,
}
