// Stand-in for the host platform's usage-statistics event with two values: each logged event goes to
// the log under its group and event id.
package com.intellij.internal.statistic.eventLog.events;

import com.intellij.openapi.diagnostic.Logger;

public class EventId2<T1, T2> {
  private static final Logger LOG = Logger.getInstance("statistics");
  private final String groupId;
  private final String eventId;

  public EventId2(String groupId, String eventId) {
    this.groupId = groupId;
    this.eventId = eventId;
  }

  public void log(T1 value1, T2 value2) {
    LOG.info(groupId + "." + eventId + ": " + value1 + ", " + value2);
  }
}
