package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.Serializable

/** The lobby's answer to a [SessionInfoRequest]. */
@Serializable
class SessionInfoResponse
