/*
 * Connects a split-mode client session to a server URI and keeps it alive until something ends it,
 * while resolving its log and span texts and session id from an internal string table. start
 * records the server URI in ConnectionFlowService and writes a client fingerprint in the
 * background. connect stores the user name, then retries connection attempts in a loop, each
 * inside a telemetry span. An attempt collects the given StateFlow on the EDT while racing it
 * against termination actions from registered customizers. The companion unpacks the string table
 * once, decodes entries lazily by slot and caches the decoded strings.
 */
package com.intellij.platform.frontend.split.session

import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.diagnostic.telemetry.TelemetryManager
import com.intellij.platform.split.connection.impl.ConnectionFlowService
import com.intellij.platform.split.connection.impl.exception.NonTerminalConnectionException
import com.intellij.platform.split.connection.impl.exception.TerminalConnectionException
import com.intellij.remoteDev.tracing.RDCT
import com.intellij.remoteDev.util.LocalUserSettings
import com.jetbrains.rd.platform.codeWithMe.fingerprint.ClientFingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.connection.ThinClientConnectionManager
import com.jetbrains.thinclient.connection.exception.ConnectionTerminatedForciblyException
import com.jetbrains.thinclient.connection.termination.ConnectionTerminationCustomizer
import io.opentelemetry.api.trace.StatusCode
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ConnectionHandler(
  private val sessionName: String,
  key: Long,
  private val serverUri: URI,
) : SplitConnection {
  /**
   * Resolved once at construction from the slot the constructor key selects; getSessionId ignores
   * its own key and returns this value.
   */
  private val sessionId: String = decrypt(1288418100 - 17256, -1288418100 - -20595, key.toInt())

  companion object {
    // Cycled by character position modulo 7 and combined with a segment's key while unpacking.
    private val UNPACK_MASKS = intArrayOf(42, 50, 50, 37, 19, 29, 99)

    // Indexed by the low byte of an entry's still-encoded first character to get the shift taken
    // off both running keys in decrypt.
    private val SUBSTITUTION = intArrayOf(
      241, 14, 74, 206, 11, 118, 21, 245, 127, 71,
      29, 190, 153, 106, 222, 48, 142, 12, 199, 52,
      53, 13, 88, 25, 148, 69, 45, 200, 128, 24,
      78, 164, 59, 180, 18, 35, 189, 82, 215, 70,
      86, 66, 28, 137, 248, 112, 117, 1, 246, 9,
      129, 39, 134, 140, 136, 249, 197, 72, 33, 121,
      94, 95, 122, 63, 87, 163, 103, 84, 108, 161,
      201, 159, 135, 187, 139, 89, 130, 19, 198, 220,
      15, 61, 207, 226, 80, 213, 57, 169, 205, 58,
      99, 145, 168, 195, 150, 193, 60, 76, 44, 227,
      234, 155, 181, 149, 237, 0, 98, 77, 32, 154,
      247, 171, 6, 229, 157, 102, 120, 179, 30, 152,
      252, 178, 124, 64, 219, 147, 85, 116, 254, 188,
      175, 93, 100, 238, 115, 214, 212, 81, 2, 203,
      209, 170, 68, 104, 202, 92, 218, 173, 46, 65,
      105, 253, 132, 244, 231, 31, 208, 225, 143, 210,
      165, 216, 23, 43, 185, 191, 27, 49, 40, 125,
      5, 131, 221, 177, 83, 51, 50, 230, 235, 73,
      113, 224, 146, 34, 90, 183, 166, 186, 107, 172,
      111, 109, 176, 96, 41, 242, 204, 228, 54, 158,
      232, 217, 141, 42, 223, 101, 56, 184, 236, 133,
      211, 119, 22, 123, 174, 160, 156, 8, 138, 239,
      3, 62, 38, 196, 26, 16, 126, 17, 192, 144,
      75, 151, 91, 255, 47, 110, 182, 7, 10, 20,
      97, 167, 79, 250, 36, 162, 240, 55, 251, 4,
      233, 37, 194, 114, 67, 243,
    )

    // Must stay below UNPACK_MASKS, because companion properties initialise in order and
    // unpackSegment reads that array. decryptedStrings is the 17-slot cache that decrypt fills.
    private val ENCRYPTED_STRINGS: Array<String?> = unpackStrings()
    private val decryptedStrings = arrayOfNulls<String>(17)

    private val LOG: Logger = Logger.getInstance(Companion::class.java)
    val logger: Logger get() = LOG

    // Keys that the internal call sites hand to the string table.
    private const val TRACING_KEY = 34824144697031L xor 0x20c82d659dd9L
    private const val FINGERPRINT_KEY = 36059138410934L xor 0x1b4e849b113cL

    // The second segment starts at the count the first returns, so both segments fill one 17-slot
    // array in sequence.
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(17)
      val count = unpackSegment("", 8, 122, strings, 0)
      unpackSegment("", 9, 115, strings, count)
      return strings
    }

    // Every entry after the first one of a segment is preceded by a char holding its length.
    private fun unpackSegment(packed: String, firstLength: Int, xorKey: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      // Starting at -1 lets the increment at the loop head land on 0. Later it steps past the
      // length char: with firstLength 8, the first entry spans 0 until 8, packed[8] holds the next
      // length L, and the next entry spans 9 until 9+L.
      var index = -1
      while (true) {
        index++
        val chars = packed.substring(index, index + length).toCharArray()
        var position = 0
        do {
          // Position 8, for example, uses UNPACK_MASKS[1]. Because the body runs before the size
          // check, every entry needs at least one character.
          chars[position] = (chars[position].code xor (xorKey xor UNPACK_MASKS[position % 7])).toChar()
          position++
        }
        while (position < chars.size)
        target[count++] = String(chars).intern()
        index += length
        // The returned count is the next free slot in target.
        if (index >= packed.length) {
          return count
        }
        length = packed[index].code
      }
    }

    private fun decrypt(index: Int, seed: Int, key: Int): String {
      // Only the low 16 bits pick the slot, and the result must fall in 0..16 to index both
      // tables. A cached entry is returned without decoding again.
      val slot = (index xor key xor 0xffff90d7.toInt()) and 0xffff
      decryptedStrings[slot]?.let { return it }
      val chars = ENCRYPTED_STRINGS[slot]!!.toCharArray()
      val shift = SUBSTITUTION[chars[0].code and 0xff]
      val mixed = seed xor key
      // Subtracting the shift can go negative. For example, a low byte of 10 with shift 30 gives
      // -20, and adding 256 wraps it to 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions keep separate running keys. Each key is rotated right by 3 within a
      // byte and then XORed with the character just decoded. For example, key 0x01 rotates to 0x20
      // before the XOR, so every later character depends on the decoded text before it.
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
        }
        else {
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decryptedStrings[slot] = decoded
      return decoded
    }
  }

  override fun getSessionId(key: Long): String = sessionId

  fun getServerUri(): URI = serverUri

  /**
   * Returns the user name that connect stores.
   */
  fun getConnectionSettings(): String = LocalUserSettings.userName

  /**
   * Launched on the service's scope, so start returns without waiting for the fingerprint write.
   * originalUrl is set before that write is launched.
   */
  override suspend fun start(key: Long) {
    ConnectionFlowService.getInstance().originalUrl = serverUri
    ConnectionFlowService.getInstance().coroutineScope.launch {
      writeFingerprint(FINGERPRINT_KEY, serverUri)
    }
  }

  /**
   * Returns Nothing: it ends only by throwing, either a terminal or unexpected failure or
   * cancellation.
   */
  suspend fun connect(flow: StateFlow<*>, userName: String, key: Long = 0L): Nothing {
    LocalUserSettings.userName = userName

    coroutineScope {
      runConnectionWithTracing(flow, TRACING_KEY)
    }
  }

  private suspend fun runConnectionWithTracing(flow: StateFlow<*>, key: Long): Nothing {
    // Set once before the first attempt and not reset by the retries below.
    ConnectionFlowService.getInstance().isInitialConnection = true
    while (true) {
      // Stops retrying once the caller is cancelled, even after a swallowed non-terminal failure.
      coroutineContext.ensureActive()
      try {
        val tracer = TelemetryManager.getTracer(RDCT)
        val spanName = decrypt(-228848220 - -11817, 228848220 - 21987, key.toInt())
        // A span with a suffixed name is started and ended at once, before the long-lived span of
        // the attempt.
        tracer.spanBuilder(spanName + decrypt(-228848220 - -11816, -228848220 - -18036, key.toInt())).startSpan().end()
        val span = tracer.spanBuilder(spanName).startSpan()
        try {
          // Making the span current lets spans started during collection become its children.
          span.makeCurrent().use {
            collectOnEdt(flow, key xor 0x1b7b2486c9f8L)
          }
        }
        catch (e: CancellationException) {
          throw e
        }
        catch (e: Throwable) {
          span.setStatus(StatusCode.ERROR)
          throw e
        }
        finally {
          span.end()
        }
      }
      catch (e: TerminalConnectionException) {
        LOG.info(decrypt(-228848220 - -11805, 228848220 - 28666, key.toInt()) + e.message +
                 decrypt(-228848220 - -11804, -228848220 - -23667, key.toInt()))
        throw e
      }
      catch (e: NonTerminalConnectionException) {
        LOG.info(decrypt(-228848220 - -11807, -228848220 - -9528, key.toInt()) + e.message +
                 decrypt(-228848220 - -11806, 228848220 - 5691, key.toInt()))
      }
      catch (e: CancellationException) {
        LOG.info(decrypt(-228848220 - -11809, -228848220 - -9332, key.toInt()))
        throw e
      }
      catch (t: Throwable) {
        LOG.error(decrypt(-228848220 - -11808, -228848220 - -1467, key.toInt()), t)
        throw t
      }
    }
  }

  /**
   * Both children share one scope, so the first to fail cancels the other, and the function ends
   * only with that exception.
   */
  private suspend fun collectOnEdt(flow: StateFlow<*>, key: Long): Nothing {
    coroutineScope {
      // The connection ends forcibly with the first termination action that a registered customizer hands back.
      launch {
        throw ConnectionTerminatedForciblyException(channelFlow {
          ConnectionTerminationCustomizer.EP_NAME.extensionList.forEach { launch { it.getTerminationActionSuspending()?.let { send(it) } } }
          // Keeps the channel open when no customizer yields an action; without it the flow could
          // complete empty and first() would fail instead of waiting.
          awaitCancellation()
        }.first())
      }
      withContext(Dispatchers.EDT) {
        // Collecting a StateFlow never completes normally.
        flow.collect { }
      }
    }
  }

  private fun writeFingerprint(key: Long, uri: URI) {
    // Any failure to get the host name falls back to a string from the table, so a fingerprint is
    // still written.
    val hostName = runCatching { ThinClientConnectionManager.getHostName() }
      .getOrElse { decrypt(-683267910 - -8088, -683267910 - -15992, key.toInt()) }
    val fingerprint = ClientFingerprint.from(uri, hostName)
    FingerprintJsonManager().writeSessionFingerprint(fingerprint)
  }
}
