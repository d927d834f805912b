/*
 * Supplies extra log folders to the IDE log uploader, sorting session log folders into a current
 * group and a previous group. getAdditionalLogFiles finds the logs root, asks the connected host
 * for its session fingerprints over the protocol within a time limit, and compares them with each
 * folder's stored fingerprints through hasMatchingFp. The folder-name pattern, entry titles and
 * error text come from decodeString, which rebuilds text from entries filled in by the companion's
 * init block and caches each result by index, so init must have run before any lookup.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.ide.logsUploader.LogProvider
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rd.platform.codeWithMe.fingerprint.Fingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.connection.getProtocol
import java.nio.file.Path
import kotlin.io.path.name
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull

class ThinClientLogProvider : LogProvider {
  override fun getAdditionalLogFiles(project: Project?): List<LogProvider.LogsEntry> {
    val stringKey = 17814655792718L
    val sessionRegex = Regex(decodeString(-868600890 - -25314, 868600890 - 22641, stringKey.toInt()))
    val localPath = PathManager.getLogDir()

    // If the log directory's own name matches the session pattern, it is the active session and
    // its parent holds all sessions; otherwise no active session is known and the log directory
    // itself is scanned.
    val (activeSessionPath, logsPath) = if (sessionRegex.matches(localPath.name)) {
      localPath to localPath.parent
    }
    else {
      null to localPath
    }

    try {
      // Without a project fingerprintsData stays null; with one, runBlockingCancellable blocks the
      // caller during the host call, and withTimeoutOrNull gives null instead of throwing once
      // GET_FINGERPRINTS_TIMEOUT seconds pass.
      val fingerprintsData = project?.let {
        runBlockingCancellable {
          withTimeoutOrNull(GET_FINGERPRINTS_TIMEOUT.seconds) {
            getProtocol(project).codeWithMeDiagnosticsModel.getFingerprints.startSuspending(Unit)
          }
        }
      }

      val ids = fingerprintsData?.fingerprints

      val logSessions = mutableListOf<Path>()
      val logSessionsPrevious = mutableListOf<Path>()

      // listFiles returns null when logsPath cannot be listed as a directory; the elvis at the end
      // then returns one entry with an empty title covering the whole logs path and skips the
      // split.
      logsPath.toFile().listFiles()
                        ?.filter { it.isDirectory && sessionRegex.matches(it.name) }
                        ?.forEach { child ->
                          val fingerprintsFile = child.resolve(FingerprintJsonManager.SESSIONS_JSON)
                          // A folder without the sessions file gets an empty list, so it can reach
                          // the current group only through the active-session name rule.
                          val fingerprints = (if (fingerprintsFile.exists()) FingerprintJsonManager().getFingerprints(fingerprintsFile.toPath(), false) else emptyList())
                          val requiredLogSession = hasMatchingFp(fingerprints, ids)

                          // Branch order matters: a fingerprint match wins first, and the name
                          // fallback applies only when ids is null (no project or timeout). So
                          // with ids null, the folder named like activeSessionPath is current and
                          // every other folder is previous; with ids present, an unmatched active
                          // folder goes to previous.
                          when {
                            requiredLogSession -> logSessions.add(child.toPath())
                            (ids == null && child.name == activeSessionPath?.name) -> logSessions.add(child.toPath())
                            else -> logSessionsPrevious.add(child.toPath())
                          }
                        } ?: return listOf(LogProvider.LogsEntry("", listOf(logsPath)))

      // Both entries are returned even when one of the lists is empty.
      val currentSession = LogProvider.LogsEntry(
        decodeString(-868600890 - -25316, -868600890 - -19770, stringKey.toInt()), logSessions)
      val previousSessions = LogProvider.LogsEntry(
        decodeString(-868600890 - -25317, -868600890 - -(-23601).toChar().code, stringKey.toInt()), logSessionsPrevious)

      return listOf(currentSession, previousSessions)
    }
    catch (e: Exception) {
      // Any exception from the host call or the scan is logged here, and the method then falls
      // through to an empty list.
      LOG.error(decodeString(-868600890 - -25318, -868600890 - -(-17098).toChar().code, stringKey.toInt()), e)
    }
    return emptyList()
  }

  /**
   * True when at least one client fingerprint string equals a host string; a null or empty host
   * list gives false, so no folder is marked current by fingerprint then.
   */
  private fun hasMatchingFp(clientFingerprints: List<Fingerprint>, hostFingerprints: List<String>?): Boolean {
    if (hostFingerprints.isNullOrEmpty()) return false
    if (clientFingerprints == null) return false
    return clientFingerprints.any { hostFingerprints.contains(it.fingerprint) }
  }

  companion object {
    /**
     * Read as seconds through Duration at the call site.
     */
    const val GET_FINGERPRINTS_TIMEOUT = 10
    private val LOG = Logger.getInstance(ThinClientLogProvider::class.java)

    // Strings are kept encoded and decoded on first use.
    private val encodedStrings = arrayOfNulls<String>(5)
    private val decodedStrings = arrayOfNulls<String>(5)

    init {
      var count = 0
      // Each Triple holds a blob, the length of its first piece and a key. Every later piece is
      // preceded by one char whose code is its length: with firstLength 5, the piece spans 0 until
      // 5, index 5 holds the next length, and offset++ moves the next piece to start at 6.
      for ((blob, firstLength, blobKey) in arrayOf(Triple("", 53, 75), Triple("", 5, 41))) {
        var offset = -1
        var length = firstLength
        while (true) {
          offset++
          val chars = blob.substring(offset, offset + length).toCharArray()
          for (j in chars.indices) {
            // The mask cycles with position modulo 7 and is combined with blobKey, so equal chars
            // at different positions change differently.
            val mask = when (j % 7) {
              0 -> 56
              1 -> 74
              2 -> 25
              3 -> 6
              4 -> 91
              5 -> 4
              else -> 63
            }
            chars[j] = (chars[j].code xor (blobKey xor mask)).toChar()
          }
          // count keeps running across both blobs, so pieces of the second blob follow those of
          // the first in encodedStrings.
          encodedStrings[count++] = String(chars).intern()
          offset += length
          if (offset >= blob.length) break
          length = blob[offset].code
        }
      }
    }

    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // The index keeps the low 16 bits of id, key and a constant combined; it must fall inside
      // the five slots or the array access throws.
      val index = (id xor key xor 0x60e6) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The low byte of the first stored char picks a shift from this table; code 255, which is
      // not listed, uses 111.
      val shift = when (chars[0].code and 0xff) {
        0 -> 181; 1 -> 50; 2 -> 85; 3 -> 243; 4 -> 173; 5 -> 40; 6 -> 120; 7 -> 176
        8 -> 107; 9 -> 15; 10 -> 115; 11 -> 33; 12 -> 129; 13 -> 21; 14 -> 179; 15 -> 253
        16 -> 5; 17 -> 130; 18 -> 252; 19 -> 6; 20 -> 67; 21 -> 167; 22 -> 133; 23 -> 193
        24 -> 186; 25 -> 66; 26 -> 127; 27 -> 26; 28 -> 222; 29 -> 182; 30 -> 219; 31 -> 73
        32 -> 208; 33 -> 48; 34 -> 151; 35 -> 149; 36 -> 7; 37 -> 190; 38 -> 138; 39 -> 4
        40 -> 216; 41 -> 49; 42 -> 132; 43 -> 238; 44 -> 84; 45 -> 99; 46 -> 109; 47 -> 121
        48 -> 8; 49 -> 126; 50 -> 91; 51 -> 211; 52 -> 35; 53 -> 136; 54 -> 114; 55 -> 96
        56 -> 187; 57 -> 81; 58 -> 119; 59 -> 203; 60 -> 157; 61 -> 206; 62 -> 123; 63 -> 89
        64 -> 204; 65 -> 88; 66 -> 169; 67 -> 215; 68 -> 32; 69 -> 110; 70 -> 137; 71 -> 194
        72 -> 235; 73 -> 166; 74 -> 229; 75 -> 38; 76 -> 192; 77 -> 27; 78 -> 210; 79 -> 184
        80 -> 37; 81 -> 47; 82 -> 75; 83 -> 34; 84 -> 97; 85 -> 124; 86 -> 244; 87 -> 134
        88 -> 240; 89 -> 55; 90 -> 12; 91 -> 202; 92 -> 171; 93 -> 224; 94 -> 28; 95 -> 147
        96 -> 61; 97 -> 170; 98 -> 69; 99 -> 1; 100 -> 100; 101 -> 237; 102 -> 239; 103 -> 172
        104 -> 144; 105 -> 94; 106 -> 158; 107 -> 19; 108 -> 200; 109 -> 93; 110 -> 241; 111 -> 248
        112 -> 141; 113 -> 189; 114 -> 125; 115 -> 17; 116 -> 0; 117 -> 68; 118 -> 86; 119 -> 25
        120 -> 53; 121 -> 65; 122 -> 72; 123 -> 41; 124 -> 214; 125 -> 161; 126 -> 102; 127 -> 146
        128 -> 24; 129 -> 231; 130 -> 92; 131 -> 225; 132 -> 20; 133 -> 83; 134 -> 174; 135 -> 42
        136 -> 221; 137 -> 152; 138 -> 62; 139 -> 51; 140 -> 71; 141 -> 227; 142 -> 154; 143 -> 201
        144 -> 18; 145 -> 16; 146 -> 180; 147 -> 118; 148 -> 183; 149 -> 209; 150 -> 142; 151 -> 191
        152 -> 23; 153 -> 29; 154 -> 220; 155 -> 112; 156 -> 108; 157 -> 155; 158 -> 11; 159 -> 143
        160 -> 140; 161 -> 10; 162 -> 148; 163 -> 22; 164 -> 76; 165 -> 128; 166 -> 63; 167 -> 159
        168 -> 131; 169 -> 185; 170 -> 78; 171 -> 104; 172 -> 116; 173 -> 247; 174 -> 54; 175 -> 31
        176 -> 223; 177 -> 80; 178 -> 164; 179 -> 245; 180 -> 145; 181 -> 101; 182 -> 77; 183 -> 178
        184 -> 198; 185 -> 82; 186 -> 195; 187 -> 79; 188 -> 70; 189 -> 217; 190 -> 117; 191 -> 249
        192 -> 135; 193 -> 163; 194 -> 52; 195 -> 2; 196 -> 36; 197 -> 56; 198 -> 60; 199 -> 236
        200 -> 103; 201 -> 197; 202 -> 58; 203 -> 160; 204 -> 207; 205 -> 87; 206 -> 113; 207 -> 44
        208 -> 246; 209 -> 122; 210 -> 199; 211 -> 57; 212 -> 233; 213 -> 105; 214 -> 226; 215 -> 175
        216 -> 196; 217 -> 106; 218 -> 64; 219 -> 14; 220 -> 212; 221 -> 251; 222 -> 3; 223 -> 39
        224 -> 205; 225 -> 188; 226 -> 46; 227 -> 13; 228 -> 213; 229 -> 153; 230 -> 230; 231 -> 254
        232 -> 45; 233 -> 168; 234 -> 9; 235 -> 74; 236 -> 90; 237 -> 98; 238 -> 242; 239 -> 139
        240 -> 95; 241 -> 255; 242 -> 228; 243 -> 162; 244 -> 30; 245 -> 165; 246 -> 43; 247 -> 150
        248 -> 59; 249 -> 234; 250 -> 232; 251 -> 218; 252 -> 250; 253 -> 156; 254 -> 177
        else -> 111
      }
      // Even positions use the low byte of seed xor key, odd positions the second byte, each
      // reduced by shift and wrapped into 0..255: a low byte of 10 with shift 40 gives -30, then
      // 226.
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // The key rotates right by 3 within eight bits and mixes in the char just produced, so
          // each result depends on earlier same-parity chars and decoding must run in order; key 1
          // rotates to 32.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // The result is stored so later calls with the same index return it without decoding again.
      val result = String(chars).intern()
      decodedStrings[index] = result
      return result
    }
  }
}
