// Stand-in for the host platform's LowMemoryWatcher: runs the registered actions when the JVM reports that
// a heap pool stays nearly full after a garbage collection, until the watcher is stopped.
package com.intellij.openapi.util

import java.lang.management.ManagementFactory
import java.lang.management.MemoryNotificationInfo
import java.lang.management.MemoryType
import java.util.concurrent.CopyOnWriteArrayList
import javax.management.NotificationEmitter

class LowMemoryWatcher private constructor(private val action: Runnable) {
  fun stop() {
    watchers.remove(this)
  }

  companion object {
    /** Share of a heap pool's maximum that counts as low memory once a collection is done. */
    private const val THRESHOLD = 0.95

    private val watchers = CopyOnWriteArrayList<LowMemoryWatcher>()

    init {
      for (pool in ManagementFactory.getMemoryPoolMXBeans()) {
        val max = pool.usage.max
        if (pool.type == MemoryType.HEAP && pool.isCollectionUsageThresholdSupported && max > 0) {
          pool.collectionUsageThreshold = (max * THRESHOLD).toLong()
        }
      }
      (ManagementFactory.getMemoryMXBean() as NotificationEmitter).addNotificationListener({ notification, _ ->
        if (notification.type == MemoryNotificationInfo.MEMORY_COLLECTION_THRESHOLD_EXCEEDED) {
          watchers.forEach { it.action.run() }
        }
      }, null, null)
    }

    @JvmStatic
    fun register(action: Runnable): LowMemoryWatcher = LowMemoryWatcher(action).also { watchers.add(it) }
  }
}
