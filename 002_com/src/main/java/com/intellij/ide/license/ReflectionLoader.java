package com.intellij.ide.license;

/** Reads a value out of a parsed JSON document, reached by id only. */
public interface ReflectionLoader {
}
