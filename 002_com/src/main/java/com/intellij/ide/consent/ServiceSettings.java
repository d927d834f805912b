package com.intellij.ide.consent;

/** Settings of the remote request service (members reached by id only). */
public interface ServiceSettings {
}
