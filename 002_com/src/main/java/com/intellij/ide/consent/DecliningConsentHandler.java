package com.intellij.ide.consent;

/** The consent handler ConsentHelper picks when consent is declined by configuration (run by id only). */
public class DecliningConsentHandler {
}
