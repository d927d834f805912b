package com.intellij.platform.split.connection.impl.exception

/** A failure of the connection to the backend. */
open class ConnectionException(message: String?, cause: Throwable? = null) : Exception(message, cause)
