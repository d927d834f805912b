// Stand-in for the host platform's usage-statistics input event: where an action came from.
package com.intellij.internal.statistic.eventLog.events;

import java.awt.event.ActionEvent;

public final class FusInputEvent {
  private final String source;

  private FusInputEvent(String source) {
    this.source = source;
  }

  public static FusInputEvent from(ActionEvent event) {
    return new FusInputEvent(event == null ? "" : event.getActionCommand());
  }

  @Override
  public String toString() {
    return source;
  }
}
