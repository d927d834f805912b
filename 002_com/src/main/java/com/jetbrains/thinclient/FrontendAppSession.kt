package com.jetbrains.thinclient

import com.intellij.openapi.client.ClientAppSession

/** The session of this frontend with its backend while one is open, set by the connection when it opens and closes. */
@Volatile
internal var frontendAppSession: ClientAppSession? = null

internal fun getFrontendAppSessionOrNull(): ClientAppSession? = frontendAppSession
