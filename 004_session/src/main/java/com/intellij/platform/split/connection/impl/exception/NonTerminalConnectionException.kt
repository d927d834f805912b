package com.intellij.platform.split.connection.impl.exception

/** A connection failure after which the connection is tried again. */
open class NonTerminalConnectionException(message: String?, cause: Throwable? = null) : ConnectionException(message, cause)
