package com.intellij.ide.license;

/** The result of a consent request (members reached by id only). */
public interface ConsentResult {
}
