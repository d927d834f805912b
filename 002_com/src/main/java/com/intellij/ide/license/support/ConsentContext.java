package com.intellij.ide.license.support;

/** The context a deferred consent action asks for its consent requests (members reached by id only). */
public interface ConsentContext<T> {
}
