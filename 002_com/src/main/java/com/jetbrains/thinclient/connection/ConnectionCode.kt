package com.jetbrains.thinclient.connection

/** Why a connection ended, as the terminal state carries it. */
enum class ConnectionCode(val value: Int) {
  CLIENT_DISCONNECTED(1),
  USER_CANCELED(2),
  UNEXPECTED_ERROR(3),
}
