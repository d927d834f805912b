// Stand-in for the host platform's managed cache API: a key-value cache read and written from coroutines.
package com.intellij.util.io.cache

import kotlinx.coroutines.flow.Flow

interface ManagedCache<K, V> {
  suspend fun put(key: K, value: V)

  suspend fun get(key: K): V?

  suspend fun remove(key: K)

  /** The cache's entries. */
  suspend fun entries(): Flow<Pair<K, V>>
}
