/*
 * Declares the lobby calls for one existing session: joining it, reading its info, trading a
 * one-time token for a session token, reporting client connects and disconnects, and removing the
 * session. None of the methods suspend, so each call blocks the caller until it has a result.
 */
package com.intellij.cwm.connection.lobby

import com.jetbrains.codeWithMe.lobby.CodeWithMeTransport
import com.jetbrains.codeWithMe.lobby.JoinRequest
import com.jetbrains.codeWithMe.lobby.JoinResponse
import com.jetbrains.codeWithMe.lobby.SessionAuthTokenResponse
import com.jetbrains.codeWithMe.lobby.SessionInfoRequest
import com.jetbrains.codeWithMe.lobby.SessionInfoResponse
import java.net.URI

/** The lobby server's REST API for an existing session, as seen by its guests and its host. */
interface LobbyServerSessionClient {
  fun getSessionUrl(): URI

  /**
   * ClientMain's join command calls this with a JoinRequest built from its default constructor.
   */
  fun join(request: JoinRequest): JoinResponse

  fun sessionInfo(request: SessionInfoRequest): SessionInfoResponse

  fun getSessionToken(oneTimeToken: String): SessionAuthTokenResponse

  /**
   * The client's moniker and user subject may be null when they are not known.
   */
  fun clientConnected(
    transport: CodeWithMeTransport,
    connectionClientId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?
  )

  /**
   * Reports how long the client stayed connected in milliseconds, and why it left.
   */
  fun clientDisconnected(
    transport: CodeWithMeTransport,
    connectionTimeMs: Long,
    disconnectReason: String,
    connectionClientId: String,
    disconnectedClientMoniker: String?,
    disconnectedUserSubject: String?
  )

  fun removeSession()
}
