/*
 * One shared collector logs the option-chosen event; callers pass in the event, the field name and
 * the chosen value.
 */
package com.intellij.ide.consent2;

import com.intellij.internal.statistic.eventLog.events.EventId2;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

/** Usage statistics of the consent panel: which option the user chose, and how. */
final class ChoiceUsageCollector {
  static final EventId2<String, FusInputEvent> CHOICE_EVENT = new EventId2<>("consent.panel", "option.chosen");
  static final String OPTION_FIELD = "option";
  private static final ChoiceUsageCollector INSTANCE = new ChoiceUsageCollector();

  static ChoiceUsageCollector getInstance(long key) {
    return INSTANCE;
  }

  void log(EventId2<String, FusInputEvent> event, long key, String field, String value, FusInputEvent input) {
    // Field and value travel as one string: the field option with the value plugins is logged as
    // option=plugins.
    event.log(field + "=" + value, input);
  }
}
