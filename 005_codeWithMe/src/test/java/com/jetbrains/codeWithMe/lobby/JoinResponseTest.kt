/*
 * Checks how a lobby join answer in JSON decodes into JoinResponse. A full sample must yield its
 * TCP endpoint, feature set, relay address and guest token. The same sample without
 * compatibleClientUrl must fail with a SerializationException.
 */
package com.jetbrains.codeWithMe.lobby

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class JoinResponseTest {
  private val answer = """
    {"sessionId":"s1","hostBuildNumber":"251.1","compatibleClientUrl":"https://c/client.tar.gz",
     "compatibleClientName":"client","compatibleJreUrl":null,"compatibleJreName":null,
     "hostDirectTcpEndpoints":["10.0.0.5:5990"],"hostFeaturesToEnable":["Relay","Turn"],
     "wsRelay":{"url":"wss://relay/s1","clientToken":"t"},"sessionGuestToken":"g"}
  """

  @Test
  fun `join answer decodes with its endpoints and features`() {
    val response = Json.decodeFromString<JoinResponse>(answer)
    assertEquals(listOf(HideableString("10.0.0.5:5990")), response.hostDirectTcpEndpoints)
    assertEquals(setOf(CodeWithMeFeature.Relay, CodeWithMeFeature.Turn), response.hostFeaturesToEnable)
    assertEquals("wss://relay/s1", response.wsRelay!!.url.toString())
    assertEquals("g", response.sessionGuestToken!!.value)
  }

  @Test
  fun `join answer without a required key is refused`() {
    assertThrows<SerializationException> {
      // Removing the key together with its trailing comma keeps the JSON well formed, so the
      // failure can only come from the missing field, not from a syntax error.
      Json.decodeFromString<JoinResponse>(answer.replace("\"compatibleClientUrl\":\"https://c/client.tar.gz\",", ""))
    }
  }
}
