/*
 * Defines one LobbyRequest subclass per lobby call. Each fixes its LobbyRequestKind, so its URL is
 * the session URL with that kind's path appended. Each encodes its request object to JSON with the
 * default kotlinx Json, which leaves out properties that still hold their default values. None of
 * them allows any HTTP error code. Only GetSessionTokenLobbyRequest adds a header.
 */
package com.intellij.cwm.connection.lobby.request

import com.jetbrains.codeWithMe.lobby.ClientConnectedRequest
import com.jetbrains.codeWithMe.lobby.ClientConnectedRequest2
import com.jetbrains.codeWithMe.lobby.ClientDisconnectedRequest
import com.jetbrains.codeWithMe.lobby.ClientDisconnectedRequest2
import com.jetbrains.codeWithMe.lobby.JoinRequest
import com.jetbrains.codeWithMe.lobby.RemoveSessionRequest
import com.jetbrains.codeWithMe.lobby.SessionInfoRequest
import kotlinx.serialization.json.Json
import java.net.URI

/**
 * The URL is built after trailing slashes are trimmed from the base, so a base ending in
 * ".../abc/" gives ".../abc/join".
 */
class JoinSessionLobbyRequest(baseUrl: URI, requestBody: JoinRequest)
  : LobbyRequest(LobbyRequestKind.JOIN, baseUrl, Json.encodeToString(requestBody))

class SessionInfoLobbyRequest(baseUrl: URI, requestBody: SessionInfoRequest)
  : LobbyRequest(LobbyRequestKind.SESSION_INFO, baseUrl, Json.encodeToString(requestBody))

/** The one-time token goes in the Authorization header; the body is empty. */
class GetSessionTokenLobbyRequest(baseUrl: URI, oneTimeToken: String)
  : LobbyRequest(LobbyRequestKind.GET_SESSION_TOKEN, baseUrl, "{}") {
  /**
   * Sends the one-time token as a Bearer token, since the body is only "{}".
   */
  override val additionalHeaders: Map<String, String> = mapOf("Authorization" to "Bearer $oneTimeToken")
}

/**
 * Uses the clientConnected path.
 */
class ClientConnectedLobbyRequest(baseUrl: URI, requestBody: ClientConnectedRequest)
  : LobbyRequest(LobbyRequestKind.CLIENT_CONNECTED, baseUrl, Json.encodeToString(requestBody))

/**
 * Uses the clientConnected2 path but logs under the same description as the first version, so log
 * lines alone don't show which one was sent.
 */
class ClientConnected2LobbyRequest(baseUrl: URI, requestBody: ClientConnectedRequest2)
  : LobbyRequest(LobbyRequestKind.CLIENT_CONNECTED_2, baseUrl, Json.encodeToString(requestBody))

/**
 * Uses the clientDisconnected path.
 */
class ClientDisconnectedLobbyRequest(baseUrl: URI, requestBody: ClientDisconnectedRequest)
  : LobbyRequest(LobbyRequestKind.CLIENT_DISCONNECTED, baseUrl, Json.encodeToString(requestBody))

/**
 * Uses the clientDisconnected2 path, with the same log description as the first version.
 */
class ClientDisconnected2LobbyRequest(baseUrl: URI, requestBody: ClientDisconnectedRequest2)
  : LobbyRequest(LobbyRequestKind.CLIENT_DISCONNECTED_2, baseUrl, Json.encodeToString(requestBody))

/**
 * Sends the session removal request to the remove path.
 */
class RemoveSessionLobbyRequest(baseUrl: URI, requestBody: RemoveSessionRequest)
  : LobbyRequest(LobbyRequestKind.REMOVE_SESSION, baseUrl, Json.encodeToString(requestBody))
