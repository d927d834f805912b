/*
 * Holds the decoded reply to a session-creation request, with both URI fields read from and
 * written as strings through UriAsStringSerializer.
 */
package com.jetbrains.codeWithMe.lobby

import java.net.URI
import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent from the input, while sessionId, both URIs,
 * hostFeaturesToEnable and stunTurnServers have no default, so decoding fails without them.
 */
@Serializable
data class CreateSessionResponse(
  val sessionId: String,

  val sessionUpdateToken: String? = null,

  @Serializable(with = UriAsStringSerializer::class)
  val joinUrl: URI,

  @Serializable(with = UriAsStringSerializer::class)
  val listenForClientConnectionEndpoint: URI,

  val wsRelay: WsRelayHostConnectionData? = null,

  val hostFeaturesToEnable: Set<CodeWithMeFeature>,

  val jitsiRoomUrl: String? = null,

  val stunTurnServers: List<StunTurnServer>,

  val nextHeartbeatIntervalMs: Int? = null,

  val sessionOwnerToken: HideableString? = null
)
