/*
 * Restores a client connection after a drop by repeatedly replacing its transport until one
 * attempt succeeds, while a timeout job launched in the same scope runs alongside the loop. Each
 * attempt reads the latest connection info from a state flow, publishes the Connecting state, and
 * works inside its own nested lifetime under one lifetime taken for the whole reconnection.
 * Failures are recorded as statistics and then either retried after a configured delay, retried at
 * once when the URL has changed, or rethrown. After success the timeout job is cancelled and the
 * reconnection duration is reported. Log texts come from a private companion that rebuilds them
 * from encoded strings and caches each one.
 */
package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.impl.exception.ConnectionException
import com.intellij.platform.split.connection.impl.exception.TerminalConnectionException
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.thinclient.connection.config.ClientConnectionConfiguration
import com.jetbrains.thinclient.connection.exception.UnableToRecoverConnectionSeamlesslyException
import com.jetbrains.thinclient.connection.state.ClientConnectionStateService
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Responsible for seamless reconnection logic
 * (describes the general workflow for restoring data flow after disconnection)
 */
internal class ReconnectSeamlesslyCoroutine(
    private val connectionInfoFlow: StateFlow<ThinClientConnectionInfoProvider>,
    private val helper: ThinClientSeamlessReconnectionHelper
) {
    /**
     * Returns normally only after an attempt succeeds. Otherwise it ends by cancellation of the
     * scope or by rethrowing a terminal or unrecoverable failure, because the loop has no attempt
     * limit.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // This provider is read once and given to the timeout job, so that job keeps the info from
        // the start even if the flow later changes.
        val connectionInfoProvider = connectionInfoFlow.value
        helper.infoWithCurrentId(
            ThinClientSeamlessReconnectionHelper.logger,
            decode(-781963620 - 42685, 781963620 + 29643, STRING_SEED.toInt()) + connectionInfoProvider.url
        )

        // Runs on Dispatchers.Default in parallel with the retry loop below and is cancelled only
        // after an attempt succeeds.
        val timeoutJob = scope.launch(Dispatchers.Default) {
            reconnectionTimeoutJob(connectionInfoProvider, scope)
        }

        // Each attempt's transport lives under this one lifetime, so a failed attempt can be torn
        // down without affecting the others.
        val reconnectingLifetime = helper.transportLifetimes.next()

        // Declared outside the loop so the success log after the loop reports the URL of the
        // attempt that actually connected.
        var attemptConnectionInfoProvider = connectionInfoFlow.value

        // Marked before the first attempt, so the measured duration includes every failed attempt
        // and every retry delay.
        val timeMark = TimeSource.Monotonic.markNow()

        while (true) {
            // Checked before each attempt so cancellation during a retry delay or a failed attempt
            // stops the loop before the state is set to Connecting again.
            scope.ensureActive()
            // Reread on every pass, so a URL published to the flow between attempts is used by the
            // next attempt.
            attemptConnectionInfoProvider = connectionInfoFlow.value
            ClientConnectionStateService.setState(ConnectionStateKind.Connecting)
            // Each attempt gets a fresh nested lifetime, and every failure path terminates it
            // before retrying or rethrowing.
            val nested = reconnectingLifetime.createNested()
            try {
                helper.replaceTransportForReconnection(nested.lifetime, attemptConnectionInfoProvider)
                break
            } catch (ce: CancellationException) {
                // Terminated before rethrowing so the half-built transport does not outlive a
                // cancelled reconnection.
                nested.terminate()
                throw ce
            } catch (e: Throwable) {
                nested.terminate()
                // Every non-cancellation failure is reported, including the final one that gets
                // rethrown.
                CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionFailed(
                    helper.connection.connectionData.isRemoteDev,
                    true,
                    helper.connection.connectionData.sessionId,
                    helper.connection.pingTracker.pingDirect.value,
                    helper.connection.pingTracker.pingUiThread.value
                )
                // These two kinds end the loop unless the flow has moved to a different URL since
                // this attempt started.
                if (e is TerminalConnectionException || e is UnableToRecoverConnectionSeamlesslyException) {
                    //In case of new reconnect URI we can try to recover until timeout happen
                    val newUrl = connectionInfoFlow.value.url
                    // For example, if this attempt used URL A and the flow now holds URL B, the
                    // loop restarts at once with B, with no retry delay.
                    if (attemptConnectionInfoProvider.url != newUrl) {
                        helper.infoWithCurrentId(
                            ThinClientSeamlessReconnectionHelper.logger,
                            decode(-781963620 - 42686, -781963620 - 40566, STRING_SEED.toInt()) + newUrl +
                                    decode(-781963620 - 42687, 781963620 + 19423, STRING_SEED.toInt()) + attemptConnectionInfoProvider.url +
                                    decode(-781963620 - 42688, -781963620 - 34280, STRING_SEED.toInt())
                        )
                        // Skips the delay: the next pass rereads the flow and tries the new URL.
                        continue
                    } else {
                        if(e is TerminalConnectionException){
                            helper.infoWithCurrentId(
                                ThinClientSeamlessReconnectionHelper.logger,
                                decode(-781963620 - 42689, -781963620 - 14219, STRING_SEED.toInt()) + e.message +
                                        decode(-781963620 - 42690, -781963620 - 27475, STRING_SEED.toInt()),
                                e
                            )
                        } else {
                            helper.infoWithCurrentId(
                                ThinClientSeamlessReconnectionHelper.logger,
                                decode(-781963620 - 42691, -781963620 - 39978, STRING_SEED.toInt()) + (e as ConnectionException).message +
                                        decode(-781963620 - 42692, 781963620 + 38706, STRING_SEED.toInt()),
                                e
                            )
                        }

                    }
                    // Rethrown with the original exception so the caller sees why seamless
                    // recovery was abandoned.
                    throw e
                }

                // Read on each failure, so a change to the configured value applies to the next
                // retry.
                val delayBetweenRetry =
                    ClientConnectionConfiguration.delayBetweenConnectionRetry.value
                helper.infoWithCurrentId(
                    ThinClientSeamlessReconnectionHelper.logger,
                    decode(-781963620 - 42693, 781963620 + 33392, STRING_SEED.toInt()) + e.message +
                            decode(-781963620 - 42694, -781963620 - 21008, STRING_SEED.toInt()) + delayBetweenRetry,
                    e
                )
                // Suspends between ordinary failures; cancelling the scope here ends the loop with
                // a CancellationException.
                delay(delayBetweenRetry)
            }
        }
        val reconnectionDuration = timeMark.elapsedNow()
        timeoutJob.cancel()
        // Checked after the timeout job is cancelled, so a scope cancelled at the moment of
        // success sends no statistic and no success log.
        scope.ensureActive()
        helper.sendReconnectionStatistic(reconnectionDuration)

        helper.infoWithCurrentId(
            ThinClientSeamlessReconnectionHelper.logger,
            decode(-781963620 - 42695, 781963620 + 30327, STRING_SEED.toInt()) + attemptConnectionInfoProvider.url +
                    decode(-781963620 - 42696, -781963620 - 20715, STRING_SEED.toInt()) + reconnectionDuration.inWholeMilliseconds +
                    decode(-781963620 - 42697, -781963620 - 23339, STRING_SEED.toInt())
        )
    }

    /**
     * Holds the encoded log texts and decodes each one on first use, keeping the result in a cache
     * array.
     */
    private companion object {
        private const val STRING_SEED = 56151620447860L

        // Per-string key offsets, selected by the first character of the encoded string
        private val KEY_TABLE = intArrayOf(
            44, 239, 225, 155, 42, 175, 117, 251, 190, 57,
            201, 70, 204, 216, 193, 217, 141, 145, 246, 126,
            174, 125, 101, 108, 180, 52, 207, 47, 11, 178,
            26, 99, 2, 249, 68, 138, 33, 214, 202, 25,
            208, 95, 114, 241, 244, 179, 176, 9, 14, 76,
            82, 226, 1, 30, 105, 66, 177, 49, 19, 15,
            186, 245, 119, 12, 61, 137, 163, 213, 144, 113,
            206, 247, 64, 122, 184, 233, 209, 96, 98, 171,
            153, 158, 7, 232, 17, 118, 197, 77, 75, 130,
            74, 121, 136, 146, 110, 104, 90, 150, 223, 189,
            6, 132, 159, 127, 143, 183, 231, 112, 5, 111,
            58, 255, 109, 85, 86, 234, 88, 199, 242, 222,
            129, 237, 54, 116, 31, 56, 21, 32, 46, 97,
            164, 156, 67, 79, 93, 194, 83, 92, 148, 38,
            65, 62, 71, 195, 53, 107, 152, 167, 35, 248,
            60, 29, 102, 198, 181, 215, 218, 133, 124, 59,
            69, 187, 210, 27, 140, 169, 37, 103, 161, 168,
            8, 128, 91, 219, 162, 10, 203, 18, 106, 51,
            24, 45, 48, 221, 115, 170, 3, 78, 147, 229,
            73, 238, 94, 172, 220, 43, 135, 123, 243, 205,
            63, 34, 120, 165, 131, 149, 87, 139, 228, 72,
            254, 40, 182, 84, 235, 224, 191, 211, 154, 160,
            240, 50, 39, 55, 196, 252, 188, 142, 100, 157,
            16, 13, 36, 151, 22, 185, 4, 23, 166, 200,
            192, 41, 28, 250, 212, 0, 20, 230, 236, 81,
            89, 253, 173, 134, 227, 80
        )

        /**
         * Filled once in init and then read only through decode, which picks a slot from its index
         * argument.
         */
        private val encodedStrings: Array<String?>
        /**
         * Lazy cache parallel to encodedStrings; a slot stays null until decode first asks for it.
         */
        private val decodedStrings: Array<String?>

        /**
         * Both arrays hold 14 slots; the loop walks two segments in turn, switching segment, key
         * and starting chunk length after the first is used up.
         */
        init {
            val strings = arrayOfNulls<String>(14)
            var count = 0
            var data = ""
            var dataLength = data.length
            var chunkLength = 43
            var offset = -1
            var key = 53
            var secondSegment = false
            // Each chunk is prefixed by its length; the two segments use different keys
            while (true) {
                offset++
                strings[count++] = unmask(data.substring(offset, offset + chunkLength), key)
                offset += chunkLength
                if (offset < dataLength) {
                    chunkLength = data[offset].code
                    continue
                }
                if (secondSegment) break
                data = ""
                dataLength = data.length
                chunkLength = 3
                offset = -1
                key = 48
                secondSegment = true
            }
            encodedStrings = strings
            decodedStrings = arrayOfNulls(14)
        }

        /**
         * Each character is XORed with the key combined with a mask that repeats every seven
         * positions, so the same key yields different masks along the string.
         */
        private fun unmask(chunk: String, key: Int): String {
            val chars = chunk.toCharArray()
            var i = 0
            do {
                val mask = when (i % 7) {
                    0 -> 35
                    1 -> 72
                    2 -> 99
                    3 -> 88
                    4 -> 11
                    5 -> 69
                    else -> 101
                }
                chars[i] = (chars[i].code xor (key xor mask)).toChar()
                i++
            } while (i < chars.size)
            // Interned so repeated decodes share one String instance.
            return String(chars).intern()
        }

        private fun decode(index: Int, mix: Int, seed: Int): String {
            // The slot is the index XOR the seed XOR a constant, masked to 16 bits; it must fall
            // inside the 14 cached slots.
            val slot = (index xor seed xor 0x69ab) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                // The first encoded character's low byte selects a shift from KEY_TABLE, which
                // lowers both starting keys.
                val shift = KEY_TABLE[chars[0].code and 0xff]
                val combined = mix xor seed
                // The low byte of mix XOR seed seeds the even-position key and the next byte seeds
                // the odd one; a negative result wraps by adding 256, so a byte of 10 with shift
                // 30 gives 236.
                var evenKey = (combined and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((combined and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // Each key is rotated right by three bits within a byte and mixed with the
                        // character just decoded, so every output character depends on all earlier
                        // ones in its parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Stored once per slot, so later calls with the same index return the cached text
                // without decoding again.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }
}
