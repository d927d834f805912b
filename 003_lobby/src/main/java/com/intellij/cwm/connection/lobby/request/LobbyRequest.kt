package com.intellij.cwm.connection.lobby.request

import java.net.URI

/** The lobby requests on a session: the path below the session URL, and what the log calls them. */
enum class LobbyRequestKind(val path: String, val description: String) {
  JOIN("join", "join session"),
  SESSION_INFO("info", "session info"),
  GET_SESSION_TOKEN("token", "get session token"),
  CLIENT_CONNECTED("clientConnected", "client connected"),
  CLIENT_CONNECTED_2("clientConnected2", "client connected"),
  CLIENT_DISCONNECTED("clientDisconnected", "client disconnected"),
  CLIENT_DISCONNECTED_2("clientDisconnected2", "client disconnected"),
  REMOVE_SESSION("remove", "remove session"),
}

/** One request to the lobby on the session at [baseUrl]: a JSON POST of [requestString]. */
abstract class LobbyRequest(val kind: LobbyRequestKind, baseUrl: URI, val requestString: String) {
  val url: URI = URI(baseUrl.toString().trimEnd('/') + "/" + kind.path)
  val method: String = "POST"
  open val allowedHttpErrorCodes: Set<Int> = emptySet()
  open val additionalHeaders: Map<String, String> = emptyMap()
}
