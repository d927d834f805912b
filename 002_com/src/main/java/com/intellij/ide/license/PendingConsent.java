package com.intellij.ide.license;

/** A consent request awaiting its result (members reached by id only). */
public interface PendingConsent {
}
