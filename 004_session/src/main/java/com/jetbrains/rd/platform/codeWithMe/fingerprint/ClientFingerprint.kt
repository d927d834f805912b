package com.jetbrains.rd.platform.codeWithMe.fingerprint

import kotlinx.serialization.Serializable
import java.net.URI

/** Which backend (by its URI's host) this machine (by its host name) connected to. */
@Serializable
data class ClientFingerprint(val serverHost: String, val clientHostName: String) {
  companion object {
    fun from(uri: URI, hostName: String): ClientFingerprint = ClientFingerprint(uri.host ?: uri.toString(), hostName)
  }
}
