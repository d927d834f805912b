package com.intellij.cwm.connection.lobby

/** What a lobby session client needs to know: the session's URL on the lobby, and who asks. */
sealed class LobbyServerSessionClientConfigurations(val apiBaseUrl: String)

/** A guest of the session. */
class LobbyServerSessionGuestClientConfiguration(apiBaseUrl: String) : LobbyServerSessionClientConfigurations(apiBaseUrl)

/** A guest that exchanges a one-time token for a session token. */
class LobbyServerSessionGuestClientConfigurationForAuthorization(apiBaseUrl: String) : LobbyServerSessionClientConfigurations(apiBaseUrl)

/** The session's host, known to the lobby by its fingerprint and the token it got when creating the session. */
class HostLobbyServerClientConfiguration(
  apiBaseUrl: String,
  val hostFingerprint: String,
  val sessionUpdateToken: String,
) : LobbyServerSessionClientConfigurations(apiBaseUrl)
