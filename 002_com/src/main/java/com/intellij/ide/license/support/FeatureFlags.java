package com.intellij.ide.license.support;

/** Creating a consent request failed (the obfuscator's name for it). */
public class FeatureFlags extends Exception {
}
