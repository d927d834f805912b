// Stand-in for the host platform's usage-statistics input event: the user input that caused an event.
package com.intellij.internal.statistic.eventLog.events;

public class FusInputEvent {
}
