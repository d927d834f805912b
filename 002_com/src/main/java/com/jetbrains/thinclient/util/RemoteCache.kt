/*
 * Wraps a remote managed cache as a ManagedCache of byte arrays, identified by a CacheId made from
 * the given name, a suffix taken from a companion string table, and the project's id. Construction
 * starts an async job on the given scope that creates the remote cache and returns its initial
 * entries. entries() awaits that result, while put, get and remove first wait for the job to
 * finish before calling the API. The companion fills an encoded string table once, when the class
 * is initialized, and decodeString unmasks and caches its entries when they are requested.
 */
package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import com.intellij.platform.managed.cache.CacheId
import com.intellij.platform.managed.cache.RemoteManagedCacheApi
import com.intellij.platform.managed.cache.RemoteManagedCacheBuildParams
import com.intellij.platform.project.projectId
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow

class RemoteCache(cacheName: String, serDeVersion: Int, coroutineScope: CoroutineScope, project: Project) : ManagedCache<ByteArray, ByteArray> {
  /**
   * Declared before remoteContentDeferred so that cacheId is already assigned when the job that
   * reads it is launched.
   */
  private val cacheId: CacheId = CacheId(
    cacheName + decodeString(1880723430 + (-10589).toChar().code, -1880723430 + -(-11414).toChar().code, 98984230515397L.toInt()),
    project.projectId())
  /**
   * The job starts eagerly. If it fails, entries() rethrows that failure through await.
   */
  private val remoteContentDeferred: Deferred<Flow<Pair<ByteArray, ByteArray>>> =
    coroutineScope.async {
    val api = RemoteManagedCacheApi.getInstance()
    api.createCacheAndProvideEntries(cacheId, RemoteManagedCacheBuildParams(serDeVersion))
  }
  override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> = remoteContentDeferred.await()

  /**
   * join returns once the job has completed, succeeded, failed or been cancelled, and does not
   * rethrow the job's exception. The callers then go to the API either way.
   */
  private suspend fun ensureReadyForWork() {
    remoteContentDeferred.join()
  }

  override suspend fun put(key: ByteArray, value: ByteArray) {
    ensureReadyForWork()
    RemoteManagedCacheApi.getInstance().put(cacheId, key, value)
  }

  override suspend fun get(key: ByteArray): ByteArray? {
    ensureReadyForWork()
    return RemoteManagedCacheApi.getInstance().get(cacheId, key)
  }

  override suspend fun remove(key: ByteArray) {
    ensureReadyForWork()
    // A removal is sent as a put with a null value.
    RemoteManagedCacheApi.getInstance().put(cacheId, key, null)
  }

  private companion object {
    private val CHUNK_KEYS = intArrayOf(44, 110, 46, 35, 104, 74, 92)

    private val SHIFTS = intArrayOf(
      181, 141, 215, 127, 144, 170, 198, 237, 71, 152, 178, 253, 201, 139, 162, 19,
      77, 47, 204, 83, 98, 75, 138, 103, 223, 37, 227, 51, 179, 143, 208, 70,
      26, 218, 62, 105, 166, 113, 120, 236, 29, 148, 0, 136, 87, 209, 12, 107,
      74, 167, 35, 48, 191, 28, 175, 129, 168, 65, 251, 182, 188, 122, 245, 219,
      5, 22, 241, 60, 130, 57, 32, 56, 3, 110, 23, 97, 232, 254, 104, 20,
      9, 96, 101, 112, 213, 244, 246, 53, 116, 196, 55, 125, 79, 6, 156, 95,
      4, 197, 186, 200, 212, 255, 225, 119, 252, 73, 151, 193, 11, 160, 123, 190,
      233, 235, 17, 111, 86, 1, 172, 206, 243, 67, 66, 81, 150, 72, 34, 61,
      52, 180, 161, 177, 43, 8, 69, 39, 171, 202, 146, 169, 155, 247, 46, 133,
      248, 231, 239, 224, 134, 102, 221, 40, 106, 192, 82, 164, 100, 24, 76, 126,
      145, 54, 41, 7, 250, 121, 42, 165, 205, 80, 109, 49, 64, 217, 68, 199,
      216, 163, 128, 16, 142, 117, 194, 45, 21, 15, 132, 18, 228, 226, 94, 157,
      203, 10, 124, 185, 230, 88, 153, 229, 92, 189, 238, 84, 140, 108, 135, 118,
      240, 27, 115, 89, 210, 147, 38, 176, 173, 36, 58, 33, 220, 149, 174, 183,
      249, 91, 14, 44, 25, 131, 13, 63, 184, 214, 154, 159, 93, 2, 50, 137,
      211, 78, 158, 59, 99, 90, 30, 207, 114, 242, 195, 85, 31, 187, 234, 222)

    /**
     * Both tables have six slots, indexed by the slot that decodeString computes, and are filled
     * in lazily.
     */
    private val encodedStrings = arrayOfNulls<String>(6)
    private val decodedStrings = arrayOfNulls<String>(6)

    // Splits the two length-prefixed blobs into chunks and unmasks each chunk into the encoded string table.
    init {
      // count is the next free slot in encodedStrings, and each chunk fills one slot.
      var count = 0
      var blob = ""
      var length = blob.length
      // This sets only the first chunk's length. After that, each length is read from the
      // character that comes before the chunk.
      var chunkLength = '\t'.code
      var pos = -1
      var key = 2
      var secondBlob = false
      pos++
      var chunk = blob.substring(pos, pos + chunkLength)
      while (true) {
        val chars = chunk.toCharArray()
        var j = 0
        do {
          // Each character is XORed with the blob key combined with CHUNK_KEYS, which cycles by
          // position modulo 7.
          chars[j] = (chars[j].code xor (key xor CHUNK_KEYS[j % 7])).toChar()
          j++
        } while (j < chars.size)
        encodedStrings[count++] = String(chars).intern()
        pos += chunkLength
        // More characters mean another length-prefixed chunk. At the end of the first blob the
        // loop switches once to the second blob and its key, and at the end of the second it
        // stops.
        if (pos < length) {
          chunkLength = blob[pos].code
        } else if (!secondBlob) {
          blob = ""
          length = blob.length
          chunkLength = '/'.code
          pos = -1
          key = 86
          secondBlob = true
        } else {
          break
        }
        pos++
        chunk = blob.substring(pos, pos + chunkLength)
      }
    }

    // Decodes an entry of the encoded string table lazily and caches the result.
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // Only the low 16 bits are kept, and they must land in 0 to 5.
      val slot = (index xor key xor 0xffff944f.toInt()) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      // The shift is chosen by the low byte of the first encoded character.
      val shift = SHIFTS[chars[0].code and 0xff]
      val mixed = seed xor key
      // The even and odd keys are the low byte and the second byte of seed xor key, each minus the
      // shift and wrapped into 0 to 255. For example, a low byte of 10 with a shift of 20 gives
      // -10, which becomes 246.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // The key is rotated right by 3 within 8 bits and then XORed with the character just
          // decoded. As a result, each even character depends on the even characters before it.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          // The odd positions use the same rule with their own key.
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }
  }
}
