package com.jetbrains.thinclient.util.managedCache

/** A map of at most [capacity] entries that drops the least recently used entry when full; not thread-safe. */
class LRUCache<K, V>(private val capacity: Int = DEFAULT_CAPACITY) {
  private val map = object : LinkedHashMap<K, V>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > capacity
  }

  operator fun set(key: K, value: V) {
    map[key] = value
  }

  operator fun get(key: K): V? = map[key]

  fun remove(key: K): V? = map.remove(key)

  fun clear() = map.clear()

  /** A copy of the entries, least recently used first. */
  fun entrySet(): Set<Map.Entry<K, V>> = LinkedHashMap(map).entries

  companion object {
    const val DEFAULT_CAPACITY = 1024
  }
}
