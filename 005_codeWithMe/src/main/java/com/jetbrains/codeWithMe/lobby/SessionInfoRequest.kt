package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/** A request for the state of the session named by the lobby session URL. */
@Serializable
class SessionInfoRequest
