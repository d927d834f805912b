/*
 * Simulates a file transfer between the frontend and backend in the direction picked by
 * front2Back, with each step shown as a background progress task. Frontend to backend: a temporary
 * file of the requested size is created, handed to the transmission service, announced to the
 * simulation API, awaited, and then deleted whether the transfer succeeds or fails. Backend to
 * frontend: the simulation API is asked to start the transfer, the received file is awaited, and
 * it is deleted if one arrived. Progress titles are bundle messages whose keys come from
 * LaunchTransferStrings, which caches each key after its first lookup.
 */
package com.jetbrains.thinclient.actions.internal

import com.intellij.openapi.project.Project
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.await
import kotlinx.coroutines.withContext

internal class FrontendFileTransferSimulationLaunchTransfer(
  private val front2Back: Boolean,
  private val project: Project,
  private val fileTransmissionService: ThinClientFileTransmission,
  private val request: FileTransmissionRequest,
  private val fileName: String,
  private val fileSize: Long,
) {
  /**
   * Only the await and receive steps pass true as the cancellable flag to withBackgroundProgress;
   * creating, starting and deleting run with false.
   */
  suspend fun run() {
    if (front2Back) {
      val file = withBackgroundProgress(project, PlatformFrontendSplitBundle.message(LaunchTransferStrings.decode(-458089650 - 1731, -458089650 - -6552)), false) {
        createFile(fileSize)
      }
      try {
        // The future is obtained before launchTransfer is called and is awaited only after that
        // call returns.
        val future = fileTransmissionService.sendFileAsync(file, request)
        val api = FileTransferSimulationApi.getInstance()
        api.launchTransfer(true, fileName, fileSize)
        // A cancellation or transfer error thrown here reaches the catch below, so the temporary
        // file is still removed.
        withBackgroundProgress(project, PlatformFrontendSplitBundle.message(LaunchTransferStrings.decode(-458089650 - 1732, 458089650 - 13759)), true) {
          awaitFuture(future)
        }
      }
      catch (e: Throwable) {
        // the created file is removed even when the transfer fails
        withBackgroundProgress(project, PlatformFrontendSplitBundle.message(LaunchTransferStrings.decode(-458089650 - 1734, 458089650 + 4120)), false) {
          deleteFile(file)
        }
        // Rethrowing lets the caller see the original failure, including cancellation, after
        // cleanup.
        throw e
      }
      // This deletion runs only on normal completion, so each path deletes the file once.
      withBackgroundProgress(project, PlatformFrontendSplitBundle.message(LaunchTransferStrings.decode(-458089650 - 1733, -458089650 - -7407)), false) {
        deleteFile(file)
      }
    }
    else {
      withBackgroundProgress(project, PlatformFrontendSplitBundle.message(LaunchTransferStrings.decode(-458089650 - 1727, -458089650 - -7159)), false) {
        sendToFrontend(fileName, fileSize)
      }
      // A null result means there is no file to clean up.
      val file = withBackgroundProgress(project, PlatformFrontendSplitBundle.message(LaunchTransferStrings.decode(-458089650 - 1728, -458089650 - 1597)), true) {
        receiveFile(fileTransmissionService, request)
      }
      if (file != null) {
        withBackgroundProgress(project, PlatformFrontendSplitBundle.message(LaunchTransferStrings.decode(-458089650 - 1734, 458089650 + 4120)), false) {
          deleteReceivedFile(file)
        }
      }
    }
  }

  private suspend fun createFile(size: Long): File = withContext(Dispatchers.IO) {
    // setLength sizes the file without writing its content, so a fileSize of 1048576 gives a 1 MiB
    // file; the name ends in "-" plus fileName.
    File.createTempFile("transfer-", "-$fileName").also { file -> RandomAccessFile(file, "rw").use { it.setLength(size) } }
  }

  private suspend fun sendToFrontend(name: String, size: Long) {
    FileTransferSimulationApi.getInstance().launchTransfer(false, name, size)
  }

  private suspend fun receiveFile(service: ThinClientFileTransmission, request: FileTransmissionRequest): File? {
    return service.receiveFileAsync(request).await()
  }

  private suspend fun awaitFuture(future: CompletableFuture<*>) {
    // await suspends until the future completes and rethrows the exception if it completed
    // exceptionally.
    future.await()
  }

  private suspend fun deleteFile(file: File) {
    // The boolean returned by delete is ignored, so a failed delete is silent.
    withContext(Dispatchers.IO) { file.delete() }
  }

  private suspend fun deleteReceivedFile(file: File) {
    withContext(Dispatchers.IO) { file.delete() }
  }

}

/**
 * Encoded string table: each blob is split into chunks (first length given, later lengths stored
 * in front of each chunk), every chunk is xor-decoded on load and decoded again on first lookup.
 */
private object LaunchTransferStrings {
  private const val KEY = 9259491402070L

  /**
   * Indexed by j % 7, so mask values repeat every seven characters within a chunk.
   */
  private val chunkMask = intArrayOf(107, 24, 118, 20, 122, 106, 58)

  private val seeds = intArrayOf(
    39, 146, 73, 238, 82, 207, 118, 15, 250, 216,
    161, 55, 65, 163, 140, 116, 72, 162, 191, 182,
    160, 142, 187, 13, 17, 87, 221, 209, 106, 37,
    21, 26, 136, 224, 88, 104, 77, 185, 49, 164,
    159, 70, 62, 141, 168, 112, 176, 59, 150, 220,
    192, 97, 143, 171, 186, 113, 28, 135, 155, 111,
    110, 195, 1, 244, 249, 94, 134, 63, 172, 212,
    128, 158, 47, 205, 180, 206, 197, 179, 36, 86,
    228, 114, 222, 178, 237, 56, 20, 198, 101, 71,
    8, 68, 126, 11, 183, 218, 247, 19, 5, 52,
    3, 145, 167, 157, 184, 27, 67, 129, 24, 99,
    4, 236, 75, 119, 30, 131, 89, 103, 246, 137,
    215, 189, 66, 210, 91, 12, 41, 18, 151, 76,
    44, 243, 46, 138, 132, 234, 121, 61, 204, 165,
    203, 50, 153, 122, 214, 81, 188, 181, 100, 123,
    117, 58, 64, 219, 190, 98, 84, 125, 133, 233,
    149, 109, 152, 54, 213, 147, 29, 232, 208, 225,
    211, 200, 90, 85, 16, 25, 38, 32, 35, 251,
    223, 45, 173, 23, 254, 201, 235, 80, 92, 31,
    230, 57, 9, 34, 6, 154, 78, 42, 240, 2,
    177, 253, 148, 229, 252, 156, 48, 196, 10, 108,
    95, 169, 166, 83, 144, 248, 231, 120, 53, 102,
    51, 227, 174, 22, 79, 124, 130, 105, 170, 33,
    107, 199, 14, 40, 239, 115, 60, 194, 127, 255,
    93, 245, 74, 0, 7, 96, 226, 202, 241, 139,
    193, 175, 242, 69, 43, 217,
  )

  /**
   * Both arrays have seven slots, and decode maps each slot seed to an index into them.
   */
  private val encoded: Array<String?> = arrayOfNulls(7)
  private val decoded: Array<String?> = arrayOfNulls(7)

  init {
    val next = unpack("", ' '.code, 27, 0)
    unpack("", '#'.code, 77, next)
  }

  /**
   * Returns the next free slot index, so a second call can continue filling where the first
   * stopped.
   */
  private fun unpack(blob: String, firstLength: Int, key: Int, start: Int): Int {
    var index = start
    var position = 0
    var length = firstLength
    while (true) {
      val chars = blob.substring(position, position + length).toCharArray()
      var j = 0
      do {
        chars[j] = (chars[j].code xor (key xor chunkMask[j % 7])).toChar()
        j++
      } while (j < chars.size)
      encoded[index++] = String(chars).intern()
      position += length
      if (position >= blob.length) return index
      // After the first chunk, each chunk's length is the code of the character just before it.
      length = blob[position].code
      position++
    }
  }

  /**
   * Results are cached per slot, so only the first call for a slot runs the decoding loop.
   */
  fun decode(slotSeed: Int, keySeed: Int): String {
    val key = KEY.toInt()
    // KEY.toInt keeps only the low 32 bits of the constant before it is mixed in.
    val slot = (slotSeed xor key xor 0x35dd) and 0xffff
    decoded[slot]?.let { return it }
    val chars = encoded[slot]!!.toCharArray()
    val seed = seeds[chars[0].code and 0xff]
    val mixed = keySeed xor key
    // Subtraction can go negative; for example, a low byte of 10 with a seed of 30 gives -20,
    // which wraps to 236.
    var evenKey = (mixed and 0xff) - seed
    if (evenKey < 0) {
      evenKey += 256
    }
    // The odd-position key comes from the second byte of mixed, so the two keys start
    // independently.
    var oddKey = ((mixed and 0xffff) ushr 8) - seed
    if (oddKey < 0) {
      oddKey += 256
    }
    for (j in chars.indices) {
      if (j % 2 == 0) {
        chars[j] = (chars[j].code xor evenKey).toChar()
        // The key is rotated right by three within eight bits and then mixed with the just-decoded
        // character, so each output depends on all earlier ones at the same parity.
        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
      }
      else {
        chars[j] = (chars[j].code xor oddKey).toChar()
        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
      }
    }
    val result = String(chars).intern()
    decoded[slot] = result
    return result
  }
}
