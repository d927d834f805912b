package com.intellij.ide.license;

/** The service consent requests are sent to (members reached by id only). */
public interface ConsentService {
}
