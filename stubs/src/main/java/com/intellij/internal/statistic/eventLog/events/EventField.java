// Stand-in for the host platform's usage-statistics event field: a named value of an event.
package com.intellij.internal.statistic.eventLog.events;

public abstract class EventField<T> {
}
