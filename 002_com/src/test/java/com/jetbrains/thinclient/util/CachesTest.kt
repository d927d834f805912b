/*
 * Tests two caches. InMemoryPersistentManagedCache lists its entries least recently used first.
 * LocalRemoteCache layers an in-memory local cache over a byte-array backend cache, converting
 * keys and values with DataExternalizers. BackendCache is a ManagedCache over byte arrays that
 * matches keys by their content. Each test makes its own coroutine scope for the caches and
 * cancels it at the end.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import com.jetbrains.thinclient.util.managedCache.InMemoryPersistentManagedCache
import java.io.ByteArrayOutputStream
import java.io.DataInput
import java.io.DataOutput
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class CachesTest {
  private object StringExternalizer : DataExternalizer<String> {
    /**
     * Uses the writeUTF encoding, a two-byte length followed by the bytes. Keys written straight
     * into the backend must use this same encoding, because BackendCache matches key bytes
     * exactly.
     */
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)
    override fun read(input: DataInput): String = input.readUTF()
  }

  private object IntExternalizer : DataExternalizer<Int> {
    override fun save(out: DataOutput, value: Int) = out.writeInt(value)
    override fun read(input: DataInput): Int = input.readInt()
  }

  /** The backend's side of a cache: byte-array entries compared by content. */
  private class BackendCache : ManagedCache<ByteArray, ByteArray> {
    /**
     * Keys are ByteBuffers because ByteArray equality is identity. ByteBuffer.wrap bases equals
     * and hashCode on the wrapped content, so two arrays with the same bytes find the same entry.
     */
    val map = ConcurrentHashMap<ByteBuffer, ByteArray>()
    override suspend fun put(key: ByteArray, value: ByteArray) = map.set(ByteBuffer.wrap(key), value)
    override suspend fun get(key: ByteArray): ByteArray? = map[ByteBuffer.wrap(key)]
    override suspend fun remove(key: ByteArray) {
      map.remove(ByteBuffer.wrap(key))
    }
    /**
     * array() returns the array the key was wrapped from.
     */
    override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> = map.map { it.key.array() to it.value }.asFlow()
  }

  /**
   * Encodes a value exactly as the externalizer would write it.
   */
  private fun <T> bytes(value: T, externalizer: DataExternalizer<T>): ByteArray =
    ByteArrayOutputStream().also { externalizer.save(DataOutputStream(it), value) }.toByteArray()

  @Test
  fun `in-memory cache keeps, replaces and removes values and lists them least recently used first`() = runBlocking {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val cache = InMemoryPersistentManagedCache<String, Int>(scope)
    cache.put("a", 1)
    cache.put("b", 2)
    // Replacing "a" keeps a single entry for it, now holding 3.
    cache.put("a", 3)
    assertEquals(3, cache.get("a"))
    cache.remove("b")
    assertNull(cache.get("b"))
    cache.put("c", 4)
    cache.get("a")
    // Trace: after a, b and a are put, b is removed, c is put, and a is read. a is now the most
    // recently used, so c comes before a.
    assertEquals(listOf("c" to 4, "a" to 3), cache.entries().toList())
    scope.cancel()
  }

  @Test
  fun `local-remote cache fills the local level from the backend, writes both and reads the backend on a local miss`() = runBlocking {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val local = InMemoryPersistentManagedCache<String, Int>(scope)
    val remote = BackendCache()
    remote.put(bytes("kept", StringExternalizer), bytes(1, IntExternalizer))
    remote.put(bytes("fetched", StringExternalizer), bytes(2, IntExternalizer))
    // The local level holds kept=10 while the backend holds kept=1, so the test can tell which
    // level a read comes from.
    local.put("kept", 10)

    val cache = LocalRemoteCache(local, remote, StringExternalizer, IntExternalizer, scope)
    // The local level is filled from the backend in the background on scope. The test polls every
    // 10 ms, for up to 5 seconds, until "fetched" arrives.
    withTimeout(5000) { while (local.get("fetched") == null) delay(10) }
    // 10, not 1: when both levels hold a key, the local value wins.
    assertEquals(10, cache.get("kept"))
    assertEquals(2, cache.get("fetched"))

    cache.put("new", 3)
    // A put writes through to the backend, encoded with the given externalizers.
    assertEquals(3, IntExternalizer.read(java.io.DataInputStream(remote.get(bytes("new", StringExternalizer))!!.inputStream())))
    remote.put(bytes("backend only", StringExternalizer), bytes(4, IntExternalizer))
    assertEquals(4, cache.get("backend only"))
    // A local miss is read through from the backend, but the value is not copied into the local
    // level.
    assertNull(local.get("backend only"))

    // The remove applies to both levels, since the next read of "kept" finds nothing even in the
    // backend.
    cache.remove("kept")
    assertNull(cache.get("kept"))
    // Compared as a set because entries() gives no order the test relies on.
    assertEquals(setOf("fetched" to 2, "new" to 3), cache.entries().toList().toSet())
    scope.cancel()
  }
}
