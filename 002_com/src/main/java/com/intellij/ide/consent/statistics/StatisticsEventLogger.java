package com.intellij.ide.consent.statistics;

/** Records the events of a consent dialog (its members are reached reflectively). */
public interface StatisticsEventLogger {
}
