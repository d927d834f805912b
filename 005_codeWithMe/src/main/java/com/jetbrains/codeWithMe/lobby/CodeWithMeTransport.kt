package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/** The way a guest's connection reaches the host, as reported to the lobby. */
@Serializable
enum class CodeWithMeTransport {
  DirectTcp,
  Relay,
  Peer2PeerQuic,
  Turn,
}
