package com.intellij.ide.consent;

/** A session a remote request is made in. */
public interface Session {
}
