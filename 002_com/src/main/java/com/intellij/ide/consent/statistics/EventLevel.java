package com.intellij.ide.consent.statistics;

/** The level of a reported event (its members are reached reflectively). */
public interface EventLevel {
}
