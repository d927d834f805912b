/*
 * Layers a typed local ManagedCache over a remote one that stores byte arrays, converting keys and
 * values with the given DataExternalizers. Writes and removals go to local first, then remote.
 * Reads try local and fall back to remote, decoding its bytes. On construction, a coroutine in the
 * given scope copies remote entries into local.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocalRemoteCache<K : Any, V : Any>(
  private val localCache: ManagedCache<K, V>,
  private val remoteCache: ManagedCache<ByteArray, ByteArray>,
  private val keySerializer: DataExternalizer<K>,
  private val valueSerializer: DataExternalizer<V>,
  coroutineScope: CoroutineScope,
) : ManagedCache<K, V> {

  init {
    // Copy remote entries into the local cache where the local cache has none yet
    coroutineScope.launch {
      remoteCache.entries().collect { (key, value) ->
        val localKey = keyFromBytes(key)
        val localValue = valueFromBytes(value)
        // A key already present locally keeps its local value, so the remote copy does not
        // overwrite it.
        if (localCache.get(localKey) == null) {
          localCache.put(localKey, localValue)
        }
      }
    }
  }

  override suspend fun entries() = localCache.entries()

  override suspend fun put(key: K, value: V) {
    localCache.put(key, value)
    remoteCache.put(toBytes(key), valueToBytes(value))
  }

  /**
   * A remote hit is decoded and returned but not stored locally, so each later miss decodes it
   * again.
   */
  override suspend fun get(key: K): V? = localCache.get(key) ?: remoteCache.get(toBytes(key))?.let(::valueFromBytes)

  override suspend fun remove(key: K) {
    localCache.remove(key)
    remoteCache.remove(toBytes(key))
  }

  private fun toBytes(data: K): ByteArray {
    return getBytes(data, keySerializer)
  }

  private fun keyFromBytes(bytes: ByteArray) = keySerializer.read(DataInputStream(ByteArrayInputStream(bytes)))
  private fun valueFromBytes(bytes: ByteArray) = valueSerializer.read(DataInputStream(ByteArrayInputStream(bytes)))
  private fun valueToBytes(value: V) = getBytes(value, valueSerializer)

  /**
   * Put, get and remove all reach the remote entry through this encoding of the key.
   */
  private fun <T> getBytes(data: T, serializer: DataExternalizer<T>): ByteArray {
    val outStream = ByteArrayOutputStream()
    serializer.save(DataOutputStream(outStream), data)
    return outStream.toByteArray()
  }
}
