package com.intellij.ide.consent.model;

/** The content loaded for a consent card (its members are reached reflectively). */
public interface CardContent {
}
