package com.intellij.ide.consent;

/** A handler of the remote request service (members reached by id only). */
public interface ServiceHandler {
}
