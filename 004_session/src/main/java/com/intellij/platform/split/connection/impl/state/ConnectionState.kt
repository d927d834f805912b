/*
 * Holds the connection's state kind; set replaces it whole, and volatile makes each new kind
 * visible to reader threads.
 */
package com.intellij.platform.split.connection.impl.state

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind

/** The current state of the connection. */
class ConnectionState(initial: ConnectionStateKind) {
  @Volatile
  private var kind: ConnectionStateKind = initial

  fun get(): ConnectionStateKind = kind

  fun set(newKind: ConnectionStateKind) {
    kind = newKind
  }
}
