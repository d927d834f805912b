package com.intellij.ide.license;

/** A licence status that comes with an error reporter (members reached by id only). */
public interface ActionHandler {
}
