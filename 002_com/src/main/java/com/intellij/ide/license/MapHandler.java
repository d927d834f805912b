package com.intellij.ide.license;

/** A handler of the remote request service for maps (members reached by id only). */
public interface MapHandler {
}
