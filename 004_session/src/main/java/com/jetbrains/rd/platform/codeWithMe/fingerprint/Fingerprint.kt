package com.jetbrains.rd.platform.codeWithMe.fingerprint

import kotlinx.serialization.Serializable

/** A session's fingerprint as the backend reports it, stored in a session log folder's sessions JSON. */
@Serializable
data class Fingerprint(val fingerprint: String)
