// Stand-in for the host platform's usage-statistics event id: logging an event writes its values to the log.
package com.intellij.internal.statistic.eventLog.events;

import com.intellij.openapi.diagnostic.Logger;
import java.util.List;

public class VarargEventId {
  private static final Logger LOG = Logger.getInstance(VarargEventId.class);

  public void log(List<?> pairs) {
    LOG.info("event " + pairs);
  }
}
