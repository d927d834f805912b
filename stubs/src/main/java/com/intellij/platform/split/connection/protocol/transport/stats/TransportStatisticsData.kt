// Stand-in for the split platform's traffic counters of one protocol entity.
package com.intellij.platform.split.connection.protocol.transport.stats

import java.util.concurrent.atomic.AtomicLong

class TransportStatisticsData {
  val bytesSent = AtomicLong()
  val bytesReceived = AtomicLong()
}
