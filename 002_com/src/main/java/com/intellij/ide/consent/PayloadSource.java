package com.intellij.ide.consent;

/** A source a service handler yields its payload from (members reached by id only). */
public interface PayloadSource {
}
