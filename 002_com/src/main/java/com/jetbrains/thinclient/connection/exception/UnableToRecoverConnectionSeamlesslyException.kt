package com.jetbrains.thinclient.connection.exception

import com.intellij.platform.split.connection.impl.exception.ConnectionException

/** The lost transport can't be replaced under the running session; the session has to be opened anew. */
class UnableToRecoverConnectionSeamlesslyException(message: String?, cause: Throwable? = null) : ConnectionException(message, cause)
