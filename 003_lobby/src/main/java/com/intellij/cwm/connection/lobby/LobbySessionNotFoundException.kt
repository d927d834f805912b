package com.intellij.cwm.connection.lobby

import java.io.IOException

/** The lobby does not know the session the request named (HTTP 404). */
class LobbySessionNotFoundException(message: String, cause: Throwable?) : IOException(message, cause)
