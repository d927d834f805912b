package com.intellij.ide.consent.core;

/** The key of a boolean attribute of a detailed payload. */
public class BooleanKey {
}
