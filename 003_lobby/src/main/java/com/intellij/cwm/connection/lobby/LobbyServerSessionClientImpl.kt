/*
 * Sends the session-level lobby requests: reporting guests that connect or disconnect, reading
 * session info, joining, removing the session and trading a one-time token for a session token.
 * Each method builds a request object from the session URL and a body, then posts it through
 * jsonPostRequest, mostly by way of postWithErrorResponseHandle, which turns a 404 into
 * LobbySessionNotFoundException. Host-only and guest-only calls first check the configuration's
 * runtime type and throw IllegalArgumentException on a mismatch. The connect and disconnect
 * reports try the newer request format and fall back to the older one on IOException. Log and
 * exception texts come from a table in the companion object that decryptString fills lazily.
 */
package com.intellij.cwm.connection.lobby

import com.intellij.cwm.connection.lobby.request.ClientConnected2LobbyRequest
import com.intellij.cwm.connection.lobby.request.ClientConnectedLobbyRequest
import com.intellij.cwm.connection.lobby.request.ClientDisconnected2LobbyRequest
import com.intellij.cwm.connection.lobby.request.ClientDisconnectedLobbyRequest
import com.intellij.cwm.connection.lobby.request.GetSessionTokenLobbyRequest
import com.intellij.cwm.connection.lobby.request.JoinSessionLobbyRequest
import com.intellij.cwm.connection.lobby.request.LobbyRequest
import com.intellij.cwm.connection.lobby.request.RemoveSessionLobbyRequest
import com.intellij.cwm.connection.lobby.request.SessionInfoLobbyRequest
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.codeWithMe.lobby.ClientConnectedRequest
import com.jetbrains.codeWithMe.lobby.ClientConnectedRequest2
import com.jetbrains.codeWithMe.lobby.ClientDisconnectedRequest
import com.jetbrains.codeWithMe.lobby.ClientDisconnectedRequest2
import com.jetbrains.codeWithMe.lobby.CodeWithMeTransport
import com.jetbrains.codeWithMe.lobby.HideableString
import com.jetbrains.codeWithMe.lobby.JoinRequest
import com.jetbrains.codeWithMe.lobby.JoinResponse
import com.jetbrains.codeWithMe.lobby.RemoveSessionRequest
import com.jetbrains.codeWithMe.lobby.SessionAuthTokenResponse
import com.jetbrains.codeWithMe.lobby.SessionInfoRequest
import com.jetbrains.codeWithMe.lobby.SessionInfoResponse
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

/**
 * Wrapper over lobby server REST API for work with existing session.
 */
internal class LobbyServerSessionClientImpl(
  private val configuration: LobbyServerSessionClientConfigurations
)
  : LobbyServerClientBase(configuration), LobbyServerSessionClient {

  /**
   * Builds a new URI from apiBaseUrl on every call, so a malformed base URL surfaces as
   * URISyntaxException from whichever request method calls it first; every request below uses this
   * as its base URL.
   */
  @Throws(URISyntaxException::class)
  override fun getSessionUrl(): URI = URI(configuration.apiBaseUrl)

  override fun clientConnected(
    transport: CodeWithMeTransport,
    connectionClientId: String,
    connectedClientMoniker: String?,
    connectedUserSubject: String?
  ) {
    // The throw makes configuration smart-cast to the host type below, which is what gives access
    // to hostFingerprint and sessionUpdateToken; a non-host configuration fails here, before the
    // try, so the caller sees the exception.
    if (configuration !is HostLobbyServerClientConfiguration) throw IllegalArgumentException(decryptString(1003411256, -1003392615, -1003408289))
    try {
      // The newer body adds host credentials and wraps the optional moniker and user subject in
      // HideableString; a null value stays null rather than being wrapped.
      val body = ClientConnectedRequest2(
        hostFingerprint = configuration.hostFingerprint,
        sessionUpdateToken = configuration.sessionUpdateToken,
        transport = transport,
        connectionClientId = connectionClientId,
        connectedClientMoniker = connectedClientMoniker?.let(::HideableString),
        connectedUserSubject = connectedUserSubject?.let(::HideableString)
      )

      // Goes through postWithErrorResponseHandle, so a 404 from this call becomes
      // LobbySessionNotFoundException before the catch clauses below see it.
      postWithErrorResponseHandle<LobbyServerApi.EmptyResponse>(
        ClientConnected2LobbyRequest(
          baseUrl = getSessionUrl(),
          requestBody = body
        )
      )
    }
    catch (e: IOException) {
      // Fall back to the older request format
      LobbyServerClientBase.logger.info(decryptString(1003411263, 1003420850, -1003408289), e)
      // The legacy body carries only the transport and client id, so the host credentials, moniker
      // and subject are not reported on this path.
      val legacyRequest = ClientConnectedLobbyRequest(
        baseUrl = getSessionUrl(),
        requestBody = ClientConnectedRequest(transport, connectionClientId)
      )
      // Exceptions thrown here are not caught by the Throwable clause below, because a catch
      // clause covers only the try block, so a failed fallback reaches the caller.
      jsonPostRequest<LobbyServerApi.EmptyResponse>(
        loggingInfo = legacyRequest.kind.description,
        url = legacyRequest.url,
        method = legacyRequest.method,
        requestBody = legacyRequest.requestString,
        allowedFailureHttpCodes = legacyRequest.allowedHttpErrorCodes,
        additionalHeaders = legacyRequest.additionalHeaders,
      )
    }
    catch (e: Throwable) {
      // Any non-IO failure of the newer request is logged and swallowed, and no fallback is
      // attempted in that case.
      LobbyServerClientBase.logger.warn(decryptString(1003411262, -1003390252, -1003408289), e)
    }
  }

  override fun clientDisconnected(
    transport: CodeWithMeTransport,
    connectionTimeMs: Long,
    disconnectReason: String,
    connectionClientId: String,
    disconnectedClientMoniker: String?,
    disconnectedUserSubject: String?
  ) {
    // Same host-type check and smart cast as in clientConnected.
    if (configuration !is HostLobbyServerClientConfiguration) throw IllegalArgumentException(decryptString(335687557, 335690051, -335688472))
    try {
      // Besides the fields of the connect report, this adds how long the client was connected and
      // why it left.
      val body = ClientDisconnectedRequest2(
        hostFingerprint = configuration.hostFingerprint,
        sessionUpdateToken = configuration.sessionUpdateToken,
        transport = transport,
        connectionTimeMs = connectionTimeMs,
        disconnectReason = disconnectReason,
        connectionClientId = connectionClientId,
        disconnectedClientMoniker = disconnectedClientMoniker?.let(::HideableString),
        disconnectedUserSubject = disconnectedUserSubject?.let(::HideableString)
      )

      // A 404 here becomes LobbySessionNotFoundException and lands in the Throwable clause, where
      // it is logged rather than rethrown.
      postWithErrorResponseHandle<LobbyServerApi.EmptyResponse>(
        ClientDisconnected2LobbyRequest(
          baseUrl = getSessionUrl(),
          requestBody = body
        )
      )
    }
    catch (e: IOException) {
      // Fall back to the older request format
      LobbyServerClientBase.logger.info(decryptString(335687558, 335695713, -335688472), e)
      // The legacy body keeps the timing, reason and client id but drops the host credentials and
      // the optional moniker and subject.
      val legacyRequest = ClientDisconnectedLobbyRequest(
        baseUrl = getSessionUrl(),
        requestBody = ClientDisconnectedRequest(transport, connectionTimeMs, disconnectReason, connectionClientId)
      )
      // As in clientConnected, an exception from this fallback post propagates to the caller.
      jsonPostRequest<LobbyServerApi.EmptyResponse>(
        loggingInfo = legacyRequest.kind.description,
        url = legacyRequest.url,
        method = legacyRequest.method,
        requestBody = legacyRequest.requestString,
        allowedFailureHttpCodes = legacyRequest.allowedHttpErrorCodes,
        additionalHeaders = legacyRequest.additionalHeaders,
      )
    }
    catch (e: Throwable) {
      LobbyServerClientBase.logger.warn(decryptString(335687559, 335675639, -335688472), e)
    }
  }

  /**
   * No configuration check, so any configuration type can ask for session info; the response type
   * is inferred from the return type through the reified helper.
   */
  override fun sessionInfo(request: SessionInfoRequest): SessionInfoResponse =
    postWithErrorResponseHandle(
      SessionInfoLobbyRequest(
        baseUrl = getSessionUrl(),
        requestBody = request
      )
    )

  /**
   * Also unchecked by configuration type; a 404 surfaces as LobbySessionNotFoundException.
   */
  override fun join(request: JoinRequest): JoinResponse =
    postWithErrorResponseHandle(
      JoinSessionLobbyRequest(
        baseUrl = getSessionUrl(),
        requestBody = request
      )
    )

  override fun removeSession() {
    // Only a host configuration holds the fingerprint and update token needed to prove ownership
    // when removing the session.
    if (configuration !is HostLobbyServerClientConfiguration) throw IllegalArgumentException(decryptString(-1423138238, -1423133564, 1423130927))
    // Unlike the connect and disconnect reports, failures here are not caught, so the caller
    // learns whether removal failed.
    postWithErrorResponseHandle<LobbyServerApi.EmptyResponse>(
      RemoveSessionLobbyRequest(
        baseUrl = getSessionUrl(),
        requestBody = RemoveSessionRequest(
          hostFingerprint = configuration.hostFingerprint,
          sessionUpdateToken = configuration.sessionUpdateToken
        )
      )
    )
  }

  override fun getSessionToken(oneTimeToken: String): SessionAuthTokenResponse {
    // Needs the guest authorization configuration; any other type throws before a request is
    // built.
    if (configuration !is LobbyServerSessionGuestClientConfigurationForAuthorization) throw IllegalArgumentException(decryptString(-751621798, 751623079, 751618608))
    val request = GetSessionTokenLobbyRequest(
      baseUrl = getSessionUrl(),
      oneTimeToken = oneTimeToken,
    )
    // Calls jsonPostRequest directly instead of postWithErrorResponseHandle, so a 404 here stays
    // an ErrorHttpResponseException.
    return jsonPostRequest<SessionAuthTokenResponse>(
      loggingInfo = request.kind.description,
      url = request.url,
      method = request.method,
      requestBody = request.requestString,
      allowedFailureHttpCodes = request.allowedHttpErrorCodes,
      additionalHeaders = request.additionalHeaders,
    ).first
  }

  /**
   * Inline and reified so that jsonPostRequest can be called with the caller's response type; the
   * result is the first component of what jsonPostRequest returns.
   */
  private inline fun <reified TResp : Any> postWithErrorResponseHandle(request: LobbyRequest): TResp {
    return try {
      jsonPostRequest<TResp>(
        loggingInfo = request.kind.description,
        url = request.url,
        method = request.method,
        requestBody = request.requestString,
        allowedFailureHttpCodes = request.allowedHttpErrorCodes,
        additionalHeaders = request.additionalHeaders,
      ).first
    }
    catch (e: ErrorHttpResponseException) {
      // Only the 404 status is remapped; every other ErrorHttpResponseException is rethrown
      // unchanged.
      if (e.responseCode == 404)
        throw LobbySessionNotFoundException(e.presentableMessage, e)
      else
        throw e
    }
  }

  companion object {
    /**
     * Seven values, cycled by character position modulo 7 in unpackChunks.
     */
    private val chunkKeys = intArrayOf(86, 35, 117, 83, 37, 1, 30)

    /**
     * Exactly 256 entries, so any character code masked with 0xff in decryptString is a valid
     * index.
     */
    private val byteKeys = intArrayOf(
      146, 31, 234, 251, 111, 245, 98, 172, 129, 39,
      33, 51, 56, 72, 65, 110, 178, 179, 145, 149,
      197, 57, 46, 24, 52, 182, 138, 161, 42, 148,
      163, 228, 159, 173, 108, 109, 186, 61, 136, 88,
      253, 23, 68, 29, 166, 183, 9, 54, 247, 174,
      106, 113, 154, 217, 199, 158, 16, 45, 130, 208,
      117, 84, 201, 124, 176, 115, 103, 77, 229, 133,
      121, 28, 96, 171, 78, 60, 196, 85, 70, 79,
      8, 112, 147, 168, 207, 195, 62, 30, 177, 14,
      64, 135, 7, 132, 41, 107, 87, 140, 15, 230,
      211, 101, 105, 157, 34, 128, 164, 27, 48, 74,
      119, 49, 95, 162, 4, 143, 213, 83, 233, 155,
      250, 169, 69, 26, 144, 198, 47, 200, 170, 152,
      156, 224, 55, 35, 89, 10, 212, 6, 150, 131,
      82, 86, 237, 5, 73, 80, 40, 13, 252, 67,
      91, 126, 219, 104, 17, 160, 202, 175, 22, 134,
      32, 59, 226, 232, 137, 210, 58, 63, 3, 185,
      220, 223, 141, 180, 116, 71, 248, 231, 203, 165,
      100, 236, 238, 192, 21, 206, 167, 20, 66, 249,
      99, 75, 125, 37, 215, 151, 225, 187, 209, 18,
      43, 243, 102, 90, 93, 0, 204, 227, 205, 194,
      153, 255, 218, 189, 239, 1, 193, 92, 127, 244,
      38, 216, 25, 191, 222, 184, 76, 241, 190, 50,
      188, 81, 118, 181, 44, 114, 97, 36, 246, 19,
      122, 2, 214, 53, 139, 240, 120, 221, 94, 12,
      142, 11, 123, 235, 254, 242
    )

    /**
     * Raw text per slot as produced by unpackChunks; decryptString reads it only the first time a
     * slot is asked for.
     */
    private val encodedStrings: Array<String?>
    /**
     * Cache of finished strings, filled on first use and reused afterwards.
     */
    private val decodedStrings: Array<String?>

    init {
      // Both tables have 17 slots; decryptString indexes them directly, so a slot index must stay
      // below 17.
      val strings = arrayOfNulls<String>(17)
      val count = unpackChunks("", 13, 68, strings, 0)
      // The second call starts at the count returned by the first, so its chunks fill the slots
      // after the first batch.
      unpackChunks("", 54, 49, strings, count)
      encodedStrings = strings
      decodedStrings = arrayOfNulls(17)
    }

    // Splits a packed string into chunks, each chunk after the first prefixed by its length,
    // and unmasks every chunk into the target array.
    private fun unpackChunks(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var position = -1
      var length = firstLength
      // Each pass reads one chunk of length characters, unmasks it, stores it, then reads the next
      // chunk's length from the single character that follows it.
      while (true) {
        position++
        val chars = packed.substring(position, position + length).toCharArray()
        var index = 0
        do {
          // Each character is XORed with the call's key and the chunk key for its position; for
          // example, key 1 with chunkKeys[0] = 86 gives mask 87.
          chars[index] = (chars[index].code xor (key xor chunkKeys[index % 7])).toChar()
          index++
        } while (index < chars.size)
        target[count++] = String(chars).intern()
        // Moves past the chunk to its length character; the next position++ then skips that
        // character. With firstLength 13, the first chunk covers 0..12 and the length comes from
        // index 13.
        position += length
        // Returns the next free slot, which equals start plus the number of chunks written.
        if (position >= packed.length) return count
        length = packed[position].code
      }
    }

    // Decodes an obfuscated string constant and caches it per slot.
    private fun decryptString(indexKey: Int, streamKey: Int, salt: Int): String {
      // The slot index comes from XORing indexKey and salt with a fixed constant and keeping the
      // low 16 bits; the two arguments must be chosen so the result lands in 0..16.
      val index = (indexKey xor salt xor 0xffffe364.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The first stored character chooses a shift from byteKeys, which lowers both starting
        // keys below.
        val shift = byteKeys[chars[0].code and 0xff]
        val mixed = streamKey xor salt
        // The even key starts as the low byte of streamKey xor salt minus the shift, wrapped into
        // 0..255; for example, low byte 16 with shift 40 gives -24, then 232.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd key uses the second byte of the same mixed value and wraps the same way.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3 and XORs in the character just produced, so each
            // later even character depends on the ones before it; for example, key 1 rotates to
            // 32.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            // Odd positions use their own key chain, updated the same way but independent of the
            // even one.
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so later calls for the same slot skip the loop and return the same
        // instance.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
