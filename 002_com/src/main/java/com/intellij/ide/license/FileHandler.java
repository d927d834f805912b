package com.intellij.ide.license;

/** A handler of the remote request service that yields files (members reached by id only). */
public interface FileHandler {
}
