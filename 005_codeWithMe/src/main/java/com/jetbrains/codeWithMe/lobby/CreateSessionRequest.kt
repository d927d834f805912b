/*
 * Holds, as one immutable serializable value, the host's build number, fingerprint, platform,
 * project name and user moniker, plus optional session, connection, feature, region, metadata and
 * licensing settings.
 */
package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization, the five properties without defaults must be present when decoding,
 * while the others may be left out and then take null, or false for hostUseRelay.
 */
@Serializable
internal data class CreateSessionRequest(
    val hostBuildNumber: String,
    val hostFingerprint: String,
    val hostPlatform: CodeWithMePlatform,

    val sessionId: String? = null,
    val sessionUpdateToken: String? = null,

    val hostProjectName: HideableString,
    val hostUserMoniker: HideableString,
    val hostUseRelay: Boolean = false,
    val hostDirectTcpEndpoints: List<HideableString>? = null,
    val hostPeer2PeerQuicEndpoint: HideableString? = null,
    val hostTurnAllocationInfo: TurnAllocationInfo? = null,
    val enabledHostFeatures: Set<CodeWithMeFeature>? = null,
    val eventsLogging: Boolean? = null,

    val forceRegion: String? = null,
    val metadata: Map<String, String>? = null,
    val licenseKey: String? = null,
    val newUI: Boolean? = null,
)
