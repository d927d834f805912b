/*
 * Runs one thin-client connection attempt and turns the way it ends into a terminal connection
 * state. invoke builds a connection info provider from the handler's server URI and hands it to
 * the handler's connect call. It maps each kind of failure to a state update or a log entry. The
 * companion object holds a small string table that is unpacked once at class load and decoded on
 * first use, with results cached.
 */
package com.intellij.platform.frontend.split.session

import com.intellij.platform.split.connection.impl.exception.TerminalConnectionException
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connection.ConnectionCode
import com.jetbrains.thinclient.connection.ThinClientConnectionInfoProvider
import com.jetbrains.thinclient.connection.exception.ConnectionTerminatedForciblyException
import com.jetbrains.thinclient.connection.exception.UnableToConnectException
import com.jetbrains.thinclient.connection.state.ClientConnectionStateService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

/**
 * Opens the thin-client connection through [ConnectionHandler] and maps the way it ends
 * to the terminal state of [ClientConnectionStateService]:
 * 1. [UnableToConnectException] sets the state it carries
 * 2. [ConnectionTerminatedForciblyException] runs its termination action
 * 3. Cancellation is reported as a user cancel
 * 4. Any other failure is logged and reported as an unexpected error
 */
internal class ConnectionLifecycleCoroutine(
  private val handler: ConnectionHandler,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    try {
      // The provider is wrapped in a StateFlow because connect takes a flow; no code here ever
      // updates it, so it holds this single provider.
      val provider = ThinClientConnectionInfoProvider(handler.getServerUri())
      val providerFlow: StateFlow<ThinClientConnectionInfoProvider> = MutableStateFlow(provider)

      handler.connect(providerFlow, handler.getConnectionSettings())
    }
    catch (e: TerminalConnectionException) {
      // This `when` has no else branch, so any other TerminalConnectionException subtype ends the
      // attempt without changing the state.
      when (e) {
        is UnableToConnectException -> ClientConnectionStateService.setState(e.toTerminalState())
        is ConnectionTerminatedForciblyException -> e.terminationAction.runAfterTermination()
      }
    }
    catch (e: CancellationException) {
      // Cancellation is expected only after the scope itself has stopped; this assertion logs a
      // problem if the coroutine is cancelled while its scope is still active.
      ConnectionHandler.logger.assertTrue(
        !scope.coroutineContext.isActive,
        decodeString(41811330 + (-20070).toChar().code, 41811330 + (-5816).toChar().code, STRING_KEY),
      )
      // This catch comes before the Throwable branch; in the other order, cancellations would be
      // reported as unexpected errors.
      ClientConnectionStateService.setTerminalState(
        ConnectionCode.USER_CANCELED.value,
        PlatformFrontendSplitBundle.message(
          decodeString(41811330 + (-20069).toChar().code, -41811330 + -(-9704).toChar().code, STRING_KEY)
        ),
      )
    }
    catch (e: Throwable) {
      ConnectionHandler.logger.error(
        decodeString(41811330 + (-20068).toChar().code, -41811330 + -(-29691).toChar().code, STRING_KEY),
        e,
      )
      // localizedMessage can be null, in which case the terminal state gets no message text.
      ClientConnectionStateService.setTerminalState(ConnectionCode.UNEXPECTED_ERROR.value, e.localizedMessage)
    }
  }

  private companion object {
    /**
     * toInt keeps only the low 32 bits of the Long literal.
     */
    private val STRING_KEY = 2993550339328L.toInt()

    // Per-position keys used when unpacking the encrypted string table
    private val CHUNK_KEYS = intArrayOf(24, 125, 115, 100, 122, 36, 41)

    // Start offsets for decoding, selected by the first character of an entry
    private val SUBSTITUTION = intArrayOf(
      220, 103, 18, 146, 55, 116, 170, 187, 45, 241,
      0, 135, 97, 177, 110, 203, 1, 158, 95, 134,
      236, 100, 140, 163, 161, 126, 102, 238, 199, 219,
      32, 26, 16, 40, 136, 41, 225, 88, 197, 90,
      149, 151, 195, 59, 178, 73, 93, 179, 129, 247,
      33, 58, 250, 82, 94, 242, 79, 47, 155, 52,
      83, 56, 214, 54, 148, 111, 233, 194, 166, 89,
      69, 86, 139, 12, 106, 53, 245, 186, 206, 75,
      78, 71, 246, 30, 198, 164, 185, 217, 130, 34,
      252, 61, 176, 169, 180, 204, 104, 64, 232, 108,
      121, 196, 251, 133, 85, 99, 101, 192, 160, 181,
      4, 13, 84, 77, 109, 223, 157, 253, 3, 80,
      184, 122, 27, 167, 105, 118, 38, 234, 201, 165,
      218, 212, 205, 174, 70, 183, 76, 142, 72, 191,
      117, 29, 224, 65, 50, 28, 11, 189, 145, 115,
      249, 156, 209, 31, 8, 188, 226, 244, 211, 243,
      46, 42, 254, 6, 159, 143, 132, 36, 22, 10,
      127, 19, 147, 172, 153, 113, 131, 154, 67, 221,
      60, 248, 175, 114, 235, 128, 5, 150, 63, 91,
      15, 124, 14, 125, 68, 2, 57, 7, 230, 119,
      123, 37, 200, 20, 137, 141, 216, 202, 92, 229,
      227, 74, 222, 44, 210, 9, 182, 96, 193, 144,
      62, 48, 21, 152, 66, 51, 162, 208, 35, 190,
      49, 239, 112, 43, 87, 213, 17, 120, 173, 39,
      207, 98, 107, 231, 25, 23, 81, 171, 255, 168,
      138, 240, 215, 24, 228, 237,
    )

    // Encrypted string table; entries are decoded lazily by decodeString
    private val encodedStrings: Array<String?> = arrayOfNulls(4)
    /**
     * This cache runs parallel to encodedStrings by index, so each entry is decoded at most once.
     */
    private val decodedStrings: Array<String?> = arrayOfNulls(4)

    /**
     * The init block runs when the companion is loaded, so both tables are filled before any
     * decodeString call. The second call starts storing at the index the first one returned.
     */
    init {
      val next = unpackStrings("", 23, 35, 0)
      unpackStrings("", 20, 74, next)
    }

    /** Splits [data] into length-prefixed chunks, unmasks each and stores it from [start] on. */
    private fun unpackStrings(data: String, firstLength: Int, key: Int, start: Int): Int {
      // count is the next free slot in encodedStrings and is returned so the next call can
      // continue from there.
      var count = start
      var position = 0
      var length = firstLength
      while (true) {
        val chars = data.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          // Each character is XORed with the call's key and a per-position key, which cycles every
          // 7 characters.
          chars[i] = (chars[i].code xor (key xor CHUNK_KEYS[i % 7])).toChar()
        }
        encodedStrings[count++] = String(chars).intern()
        position += length
        if (position >= data.length) return count
        // The character after a chunk gives the length of the next chunk and is skipped. Unpacking
        // stops once position reaches the end of data.
        length = data[position].code
        position++
      }
    }

    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // The index keeps only the low 16 bits, and it must fall within the four table slots or the
      // array access throws.
      val index = (id xor key xor 0xffff821c.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the first character picks a shift from the 256-entry table, which is
        // then subtracted from both keys.
        val shift = SUBSTITUTION[chars[0].code and 0xff]
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        // Subtraction can go negative, so 256 is added to wrap it. For example, 10 − 30 = −20
        // becomes 236.
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The key rotates right by 3 within a byte and mixes in the character just decoded.
            // For example, key 1 becomes 32 before that XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interning gives later callers the shared String instance.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
}
