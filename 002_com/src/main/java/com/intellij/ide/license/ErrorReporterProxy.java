package com.intellij.ide.license;

/** Receives log entries and date requests of a licence status (members reached by id only). */
public interface ErrorReporterProxy {
}
