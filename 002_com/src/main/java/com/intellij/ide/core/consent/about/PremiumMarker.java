package com.intellij.ide.core.consent.about;

/** An option marked as a paid feature (its members are reached reflectively). */
public interface PremiumMarker {
}
