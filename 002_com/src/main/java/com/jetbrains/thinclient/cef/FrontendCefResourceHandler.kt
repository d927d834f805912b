/*
 * Serves one browser resource request by forwarding it through an RD model and streaming the
 * answer back to CEF. processRequest starts a remote task whose result, once it arrives on
 * callbackScheduler, is stored in responseModel and then used by getResponseHeaders. readResponse
 * drains a local ByteBuffer and, when it is empty, asks the model for the next chunk, then waits
 * for onResponseChunk to refill it and resume CEF. Both remote tasks are bound to one lifetime
 * that cancel terminates. A companion decoder supplies every log text and the registry key.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.nio.ByteBuffer

/**
 * One instance handles exactly one request, identified in logs by browserId and requestId; frame
 * may be null and is passed to the model request unchanged.
 */
class FrontendCefResourceHandler(
  private val browserId: Int,
  private val model: RdCefBrowser,
  private val frame: RdCefFrame?,
  private val requestId: Long,
  private val callbackScheduler: IScheduler,
) : CefResourceHandler {

  /**
   * Both startAndAdviseOn calls are bound to this lifetime, so cancel ends the result handling for
   * the header request and any pending chunk request together.
   */
  private val lifetime = LifetimeDefinition()
  /**
   * Assigned only in onRequestResult on success, so getResponseHeaders and readResponse must not
   * run before CEF is resumed through callback.Continue, or the lateinit access throws.
   */
  private lateinit var responseModel: RdCefResponse
  /**
   * The registry value is in kilobytes, with default 16 and bounds 1 and 1024, so the default
   * buffer is 16 × 1024 = 16384 bytes.
   */
  private val packetSize = Registry.intValue(decryptString(2027176786, 2027163891, 96157995623309L.toInt()), 16, 1, 1024) * 1024
  /**
   * flip on a fresh buffer sets limit to 0, so remaining() is 0 and the first readResponse call
   * goes straight to requesting a chunk.
   */
  private val buffer = ByteBuffer.allocate(packetSize).flip()
  /**
   * Becomes true once a chunk fails to fill the whole buffer, which marks the last chunk.
   */
  private var eof = false

  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    log { decryptString(2131903157, 2131906175, 104674811044475L.toInt()) + request }
    val modelRequest = RdCefResourceRequest(request.toModel(), frame)
    // The result handler runs on callbackScheduler and decides whether CEF continues or cancels.
    model.resourceRequest.startAndAdviseOn(lifetime, callbackScheduler, modelRequest) {
      onRequestResult(callback, it)
    }
    // Returning true tells CEF the request is handled and that it should wait for the callback.
    return true
  }

  override fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef) {
    log { decryptString(315328228, -315346564, 108524918285868L.toInt()) }
    // The whole response metadata comes from the stored model answer, with the error code mapped
    // to the CEF enum and headers collapsed into a map, so a repeated header name keeps its last
    // value.
    response.error = CefLoadHandler.ErrorCode.findByCode(responseModel.errorCode)
    response.status = responseModel.status
    response.statusText = responseModel.statusText
    response.mimeType = responseModel.mimeType
    response.setHeaderMap(responseModel.headers.associate { it.name to it.value })
    responseLengthRef.set(responseModel.length)
    redirectUrlRef.set(responseModel.redirectUrl)
  }

  override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
    // Serve buffered bytes first, copying no more than CEF asked for, for example 4096 of 16384
    // remaining, leaving 12288 for the next calls.
    if (buffer.remaining() > 0) {
      val bytesToCopy = bytesToRead.coerceAtMost(buffer.remaining())
      buffer.get(dataOut, 0, bytesToCopy)
      bytesRead.set(bytesToCopy)
      log {
        decryptString(1234386128, -1234377084, 74567987797012L.toInt()) + bytesToCopy +
        decryptString(1234386131, 1234385609, 74567987797012L.toInt())
      }
      return true
    }
    // Reporting 0 bytes with a true return means the data will come later through the callback.
    bytesRead.set(0)

    // A false return tells CEF the body is complete; this happens only after the last chunk has
    // been fully drained.
    if (eof) {
      log { decryptString(-1253303056, 1253299661, 72319912623158L.toInt()) }
      return false
    }

    // clear resets position to 0 and limit to capacity so onResponseChunk can write a full chunk.
    buffer.clear()
    log { decryptString(401270110, 401262116, 115444024690079L.toInt()) }

    // The requested chunk size equals the buffer capacity, and onResponseChunk relies on a chunk
    // no larger than that.
    responseModel.nextDataChunk.startAndAdviseOn(lifetime, callbackScheduler, buffer.capacity()) {
      onResponseChunk(callback, it)
    }
    return true
  }

  override fun cancel() {
    log { decryptString(1228333223, 1228327845, 111027971244132L.toInt()) }
    // Terminating the lifetime is the only cleanup; the buffer and responseModel are left as they
    // are.
    lifetime.terminate()
  }

  private fun log(messageProvider: () -> String) {
    // The message lambda is evaluated only when debug logging is on, so building messages with
    // printToString costs nothing otherwise.
    if (!LOG.isDebugEnabled) return
    val message = messageProvider()
    LOG.debug(
      decryptString(-1450383801, 1450394378, 20870696486551L.toInt()) + browserId +
      decryptString(-1450383804, -1450400763, 20870696486551L.toInt()) + requestId +
      decryptString(-1450383803, 1450378167, 20870696486551L.toInt()) + message
    )
  }

  private fun onRequestResult(callback: CefCallback, result: RdTaskResult<RdCefResponse>) {
    when (result) {
      is RdTaskResult.Success -> {
        responseModel = result.value
        log { decryptString(-41595844, -41591948, 86165675502833L.toInt()) + responseModel.printToString() }
        // A negative status from the model is treated as a refusal and cancels the request instead
        // of resuming CEF.
        if (responseModel.status < 0) {
          callback.cancel()
        }
        else {
          callback.Continue()
        }
      }
      is RdTaskResult.Cancelled -> {
        log { decryptString(1000523988, 1000527130, 73722113124376L.toInt()) }
        // Cancellation and fault both cancel the CEF request, so responseModel stays unassigned on
        // these paths.
        callback.cancel()
      }
      is RdTaskResult.Fault -> {
        log { decryptString(1358649123, -1358650684, 57705821960172L.toInt()) }
        callback.cancel()
      }
    }
  }

  private fun onResponseChunk(callback: CefCallback, result: RdTaskResult<ByteArray>) {
    when (result) {
      is RdTaskResult.Success -> {
        buffer.put(result.value)
        // A short chunk leaves room in the buffer and is taken as the last one: with capacity
        // 16384, a 5000-byte chunk leaves 11384 free, so eof is true; an exactly full chunk keeps
        // eof false and one more chunk is requested, and if that one is empty eof becomes true
        // with nothing to read.
        eof = buffer.hasRemaining()
        // flip makes the bytes just written readable from position 0 for the next readResponse
        // calls.
        buffer.flip()
        log { decryptString(1077043267, -1077028825, 74843023065224L.toInt()) + eof }
        callback.Continue()
      }
      is RdTaskResult.Cancelled -> {
        log { decryptString(1073668771, 1073667748, 136175159427689L.toInt()) }
        callback.cancel()
      }
      is RdTaskResult.Fault -> {
        log { decryptString(1249718311, -1249709247, 41677112905954L.toInt()) }
        callback.cancel()
      }
    }
  }

  // String constants are kept encoded and decoded lazily on first use.
  private companion object {
    private val LOG = logger<FrontendCefResourceHandler>()
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      // Slots are filled in order, one per decoded segment, across both data blocks.
      val strings = arrayOfNulls<String>(31)
      var count = 0
      var data = ""
      var dataLength = "".length
      // The first segment length is fixed; each later length is read from the character that
      // follows the previous segment.
      var segmentLength = 5
      var position = -1
      var key = 91
      var secondPart = false
      while (true) {
        position++
        val chars = data.substring(position, position + segmentLength).toCharArray()
        var index = 0
        do {
          // Each character is XORed with the block key combined with one of seven position masks
          // chosen by index modulo 7.
          chars[index] = (chars[index].code xor (key xor segmentMask(index % 7))).toChar()
          index++
        }
        while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += segmentLength
        // If more data follows, the character at position gives the next segment length and the
        // loop continues with it.
        if (position < dataLength) {
          segmentLength = data[position].code
          continue
        }
        // The loop ends after the second block has been consumed.
        if (secondPart) break
        // switch over to the second block of encoded data
        data = ""
        dataLength = "".length
        segmentLength = 2
        position = -1
        key = 122
        secondPart = true
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(31)
    }

    /**
     * Indexes 6 and above map to 53; only index modulo 7 is passed in, so only index 6 reaches
     * that branch.
     */
    private fun segmentMask(index: Int): Int = when (index) {
      0 -> 15
      1 -> 102
      2 -> 10
      3 -> 55
      4 -> 87
      5 -> 57
      else -> 53
    }

    /**
     * Lookup table giving the starting shift for a string from the low byte of its first
     * character; any value outside 0 to 254 maps to 176.
     */
    private fun charShift(value: Int): Int = when (value) {
      0 -> 144
      1 -> 137
      2 -> 46
      3 -> 112
      4 -> 83
      5 -> 145
      6 -> 81
      7 -> 139
      8 -> 84
      9 -> 212
      10 -> 164
      11 -> 216
      12 -> 50
      13 -> 4
      14 -> 98
      15 -> 240
      16 -> 192
      17 -> 113
      18 -> 169
      19 -> 163
      20 -> 215
      21 -> 221
      22 -> 109
      23 -> 89
      24 -> 230
      25 -> 15
      26 -> 22
      27 -> 133
      28 -> 7
      29 -> 115
      30 -> 255
      31 -> 97
      32 -> 34
      33 -> 136
      34 -> 70
      35 -> 101
      36 -> 251
      37 -> 234
      38 -> 49
      39 -> 23
      40 -> 126
      41 -> 78
      42 -> 187
      43 -> 171
      44 -> 178
      45 -> 241
      46 -> 82
      47 -> 193
      48 -> 47
      49 -> 16
      50 -> 231
      51 -> 129
      52 -> 167
      53 -> 179
      54 -> 254
      55 -> 58
      56 -> 162
      57 -> 186
      58 -> 51
      59 -> 114
      60 -> 80
      61 -> 238
      62 -> 223
      63 -> 229
      64 -> 209
      65 -> 67
      66 -> 32
      67 -> 19
      68 -> 200
      69 -> 244
      70 -> 194
      71 -> 63
      72 -> 17
      73 -> 122
      74 -> 161
      75 -> 170
      76 -> 43
      77 -> 128
      78 -> 66
      79 -> 195
      80 -> 197
      81 -> 59
      82 -> 191
      83 -> 232
      84 -> 222
      85 -> 71
      86 -> 124
      87 -> 225
      88 -> 138
      89 -> 48
      90 -> 26
      91 -> 151
      92 -> 150
      93 -> 55
      94 -> 134
      95 -> 106
      96 -> 246
      97 -> 201
      98 -> 69
      99 -> 156
      100 -> 196
      101 -> 118
      102 -> 213
      103 -> 53
      104 -> 8
      105 -> 6
      106 -> 87
      107 -> 148
      108 -> 108
      109 -> 224
      110 -> 181
      111 -> 207
      112 -> 61
      113 -> 110
      114 -> 1
      115 -> 39
      116 -> 57
      117 -> 18
      118 -> 140
      119 -> 211
      120 -> 208
      121 -> 65
      122 -> 199
      123 -> 135
      124 -> 95
      125 -> 21
      126 -> 60
      127 -> 75
      128 -> 249
      129 -> 190
      130 -> 76
      131 -> 56
      132 -> 29
      133 -> 86
      134 -> 94
      135 -> 120
      136 -> 174
      137 -> 220
      138 -> 242
      139 -> 27
      140 -> 182
      141 -> 158
      142 -> 119
      143 -> 38
      144 -> 214
      145 -> 31
      146 -> 146
      147 -> 168
      148 -> 68
      149 -> 243
      150 -> 52
      151 -> 33
      152 -> 154
      153 -> 36
      154 -> 157
      155 -> 175
      156 -> 30
      157 -> 42
      158 -> 252
      159 -> 247
      160 -> 79
      161 -> 91
      162 -> 185
      163 -> 121
      164 -> 227
      165 -> 123
      166 -> 54
      167 -> 236
      168 -> 131
      169 -> 152
      170 -> 88
      171 -> 250
      172 -> 159
      173 -> 143
      174 -> 147
      175 -> 239
      176 -> 228
      177 -> 248
      178 -> 237
      179 -> 127
      180 -> 253
      181 -> 184
      182 -> 111
      183 -> 20
      184 -> 64
      185 -> 62
      186 -> 203
      187 -> 45
      188 -> 165
      189 -> 160
      190 -> 103
      191 -> 25
      192 -> 205
      193 -> 74
      194 -> 92
      195 -> 44
      196 -> 217
      197 -> 99
      198 -> 28
      199 -> 130
      200 -> 245
      201 -> 72
      202 -> 166
      203 -> 233
      204 -> 116
      205 -> 117
      206 -> 14
      207 -> 204
      208 -> 226
      209 -> 11
      210 -> 5
      211 -> 100
      212 -> 172
      213 -> 40
      214 -> 188
      215 -> 105
      216 -> 10
      217 -> 173
      218 -> 177
      219 -> 198
      220 -> 218
      221 -> 35
      222 -> 189
      223 -> 132
      224 -> 153
      225 -> 104
      226 -> 85
      227 -> 41
      228 -> 93
      229 -> 9
      230 -> 155
      231 -> 0
      232 -> 107
      233 -> 90
      234 -> 24
      235 -> 210
      236 -> 3
      237 -> 202
      238 -> 180
      239 -> 206
      240 -> 235
      241 -> 77
      242 -> 125
      243 -> 37
      244 -> 73
      245 -> 141
      246 -> 149
      247 -> 12
      248 -> 2
      249 -> 142
      250 -> 96
      251 -> 183
      252 -> 102
      253 -> 219
      254 -> 13
      else -> 176
    }

    // Decodes the string constant selected by the given keys and caches the result.
    fun decryptString(index: Int, key: Int, seed: Int): String {
      // The slot is the low 16 bits of index, seed and a fixed constant XORed together, and must
      // fall within the 31 entries.
      val slot = (index xor seed xor 0xffffa0dd.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The shift depends on the still-encoded first character, so it is taken before any
        // character is changed.
        val shift = charShift(chars[0].code and 0xff)
        val mixed = key xor seed
        // Even and odd positions use separate keys taken from the low and second bytes of key XOR
        // seed, minus the shift and wrapped into 0 to 255; for a low byte of 10 and a shift of 50,
        // 10 - 50 = -40 becomes 216.
        var evenKey = (mixed and 0xff) - shift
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
            // After each character its key is rotated right by 3 within 8 bits and XORed with the
            // decoded character, so every output depends on the ones before it at the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The decoded text is cached in the slot, so later calls with the same slot skip decoding
        // and return the same interned string.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
