package com.intellij.ide.license;

/** A handler of the remote request service for groups (members reached by id only). */
public interface GroupHandler {
}
