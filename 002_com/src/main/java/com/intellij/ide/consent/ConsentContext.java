package com.intellij.ide.consent;

/** The client of the remote request service that hands out its handlers (members reached by id only). */
public interface ConsentContext {
}
