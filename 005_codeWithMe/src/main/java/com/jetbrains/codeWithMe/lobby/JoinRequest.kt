package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/** A guest's request to join the session named by the lobby session URL. */
@Serializable
class JoinRequest
