package com.intellij.ide.consentflow.model;

/** The info of a consent result (members reached by id only). */
public interface ConsentInfo {
}
