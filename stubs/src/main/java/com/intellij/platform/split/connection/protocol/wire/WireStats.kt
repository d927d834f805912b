// Stand-in for the split platform's wire statistics: traffic counted per protocol entity when so set.
package com.intellij.platform.split.connection.protocol.wire

import com.intellij.platform.split.connection.protocol.transport.stats.TransportStatisticsData
import java.util.concurrent.ConcurrentHashMap

enum class WireStatsMode { Off, Total, PerEntity }

class WireStats(val statsMode: WireStatsMode) {
  private val entities = ConcurrentHashMap<Long, TransportStatisticsData>()

  /** The counters of entity [id], summed over its whole life. */
  fun addCumulativeEntity(id: Long): TransportStatisticsData = entities.computeIfAbsent(id) { TransportStatisticsData() }
}
