package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.atomic.AtomicReference

/**
 * The session of a client connected to an unattended host. While it lasts, its flow guards (the
 * lifetime of the session's flows) are there; without such a session there are none.
 */
class UnattendedHostSession private constructor(private val flowGuards: Lifetime) {
  companion object {
    private val current = AtomicReference<UnattendedHostSession?>()

    /** Starts the session for the connection living in [lifetime]; it ends with that lifetime. */
    fun start(lifetime: Lifetime): UnattendedHostSession {
      val session = UnattendedHostSession(lifetime)
      current.set(session)
      lifetime.onTermination { current.compareAndSet(session, null) }
      return session
    }

    fun flowGuards(): Lifetime? = current.get()?.flowGuards?.takeIf { it.isAlive }
  }
}
