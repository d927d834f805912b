/*
 * Holds the data sent back for a join: the session ID, host build, client and JRE download URLs,
 * connection routes (relay, direct TCP, QUIC, TURN), enabled features and optional extras.
 */
package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/**
 * Properties that default to null may be missing from the input; the others must be present. The
 * two deprecated names stay in the serialized form, but any Kotlin code that reads them fails to
 * compile.
 */
@Serializable
data class JoinResponse(
  val sessionId: String,
  val hostBuildNumber: String,
  val hostProjectName: HideableString? = null,
  val hostUserMoniker: HideableString? = null,
  val compatibleClientUrl: String,
  @Deprecated(message = "Do not use, only compatibleClientUrl defines a unique ID for client", level = DeprecationLevel.ERROR)
  val compatibleClientName: String,
  val compatibleJreUrl: String?,
  @Deprecated(message = "Do not use, only compatibleJreUrl defines a unique ID for jre", level = DeprecationLevel.ERROR)
  val compatibleJreName: String?,

  val wsRelay: WsRelayClientConnectionData? = null,
  val hostDirectTcpEndpoints: List<HideableString>,
  val hostPeer2PeerQuicEndpoint: HideableString? = null,
  val hostTurnAllocationInfo: TurnAllocationInfo? = null,

  val hostFeaturesToEnable: Set<CodeWithMeFeature>,

  val jitsiRoomUrl: String? = null,

  val downloadPgpPublicKeyUrl: String? = null,
  val sessionGuestToken: HideableString? = null
)
