package com.intellij.ide.consent;

/** The consent handler ConsentHelper picks otherwise, asking later (run by id only). */
public class DeferredConsentHandler {
}
