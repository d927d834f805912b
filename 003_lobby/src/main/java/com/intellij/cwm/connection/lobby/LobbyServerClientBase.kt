package com.intellij.cwm.connection.lobby

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import kotlinx.serialization.json.Json
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * Sends JSON requests to the lobby server and decodes its JSON answers.
 */
abstract class LobbyServerClientBase(configuration: LobbyServerSessionClientConfigurations) {
  companion object {
    val logger: Logger = logger<LobbyServerClientBase>()

    @PublishedApi
    internal val json: Json = Json { ignoreUnknownKeys = true }

    private val httpClient: HttpClient = HttpClient.newHttpClient()

    /**
     * Sends [requestBody] as JSON with [additionalHeaders] and returns the answer's body and status code.
     * A status that is neither 2xx nor one of [allowedFailureHttpCodes] throws [ErrorHttpResponseException].
     */
    @PublishedApi
    internal fun send(
      loggingInfo: String,
      url: URI,
      method: String,
      requestBody: String,
      allowedFailureHttpCodes: Set<Int>,
      additionalHeaders: Map<String, String>,
    ): Pair<String, Int> {
      val request = HttpRequest.newBuilder(url)
        .header("Content-Type", "application/json")
        .header("Accept", "application/json")
        .method(method, HttpRequest.BodyPublishers.ofString(requestBody))
      additionalHeaders.forEach { (name, value) -> request.header(name, value) }
      val response = httpClient.send(request.build(), HttpResponse.BodyHandlers.ofString())
      val code = response.statusCode()
      logger.info("$loggingInfo: HTTP $code")
      if (code / 100 != 2 && code !in allowedFailureHttpCodes) {
        throw ErrorHttpResponseException(code, "$loggingInfo failed: HTTP $code")
      }
      return response.body() to code
    }
  }

  /** Posts [requestBody] and decodes the answer as [T]; returns it with the status code. */
  protected inline fun <reified T : Any> jsonPostRequest(
    loggingInfo: String,
    url: URI,
    method: String,
    requestBody: String,
    allowedFailureHttpCodes: Set<Int>,
    additionalHeaders: Map<String, String>,
  ): Pair<T, Int> {
    val (body, code) = send(loggingInfo, url, method, requestBody, allowedFailureHttpCodes, additionalHeaders)
    return json.decodeFromString<T>(body) to code
  }
}
