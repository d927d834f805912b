package com.intellij.cwm.connection.lobby

import kotlinx.serialization.Serializable

object LobbyServerApi {
  /** The body of a lobby answer that carries no data: `{}`. */
  @Serializable
  class EmptyResponse
}
