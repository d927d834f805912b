// Stand-in for the split platform's remote managed cache API: caches kept by the backend, named by
// their id, holding byte-array entries compared by content. The backend lives in this process.
package com.intellij.platform.managed.cache

import com.intellij.platform.project.ProjectId
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow

data class CacheId(val name: String, val projectId: ProjectId)

/** [serDeVersion]: the version of the entries' serialized form; a cache built with another one starts empty. */
data class RemoteManagedCacheBuildParams(val serDeVersion: Int)

class RemoteManagedCacheApi {
  private class Cache(val serDeVersion: Int) {
    val entries = ConcurrentHashMap<ByteBuffer, ByteArray>()
  }

  private val caches = ConcurrentHashMap<CacheId, Cache>()

  private fun cache(cacheId: CacheId): Cache = caches[cacheId] ?: throw IllegalStateException("no cache $cacheId")

  /** Creates the cache (or keeps it, if built with the same params) and gives its entries. */
  suspend fun createCacheAndProvideEntries(cacheId: CacheId, params: RemoteManagedCacheBuildParams): Flow<Pair<ByteArray, ByteArray>> {
    val cache = caches.compute(cacheId) { _, old -> old?.takeIf { it.serDeVersion == params.serDeVersion } ?: Cache(params.serDeVersion) }!!
    return cache.entries.map { (key, value) -> key.array().copyOf() to value }.asFlow()
  }

  /** Stores [value] under [key]; a null value removes the entry. */
  suspend fun put(cacheId: CacheId, key: ByteArray, value: ByteArray?) {
    val entries = cache(cacheId).entries
    if (value == null) entries.remove(ByteBuffer.wrap(key.copyOf())) else entries[ByteBuffer.wrap(key.copyOf())] = value.copyOf()
  }

  suspend fun get(cacheId: CacheId, key: ByteArray): ByteArray? = cache(cacheId).entries[ByteBuffer.wrap(key)]?.copyOf()

  companion object {
    private val instance = RemoteManagedCacheApi()

    fun getInstance(): RemoteManagedCacheApi = instance
  }
}
