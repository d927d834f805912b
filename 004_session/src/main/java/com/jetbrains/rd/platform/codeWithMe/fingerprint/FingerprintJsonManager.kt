package com.jetbrains.rd.platform.codeWithMe.fingerprint

import kotlinx.serialization.json.Json
import java.nio.file.Files
import java.nio.file.Path

/** Keeps the fingerprints of the sessions this client opened, as a JSON list in [file]. */
class FingerprintJsonManager(private val file: Path = Path.of(System.getProperty("user.home"), ".thinclient", SESSIONS_JSON)) {
  fun writeSessionFingerprint(fingerprint: ClientFingerprint) {
    val known: List<ClientFingerprint> = if (Files.exists(file)) Json.decodeFromString(Files.readString(file)) else emptyList()
    Files.createDirectories(file.parent)
    Files.writeString(file, Json.encodeToString(known + fingerprint))
  }

  /** The fingerprints listed in [path]; an unreadable file gives none, or throws when [failOnError]. */
  fun getFingerprints(path: Path, failOnError: Boolean): List<Fingerprint> =
    try {
      Json.decodeFromString(Files.readString(path))
    }
    catch (e: Exception) {
      if (failOnError) throw e
      emptyList()
    }

  companion object {
    const val SESSIONS_JSON: String = "sessions.json"
  }
}
