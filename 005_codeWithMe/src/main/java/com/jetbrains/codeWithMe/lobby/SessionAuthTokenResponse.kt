package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/** The lobby's answer when a guest exchanges its one-time token for a session token. */
@Serializable
class SessionAuthTokenResponse
