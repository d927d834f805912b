package com.intellij.platform.split.connection.impl.exception

/** A connection failure that ends the connection: no retry can recover from it. */
open class TerminalConnectionException(message: String?, cause: Throwable? = null) : ConnectionException(message, cause)
