package com.intellij.ide.consent;

/** An item of consent context data. */
public interface ConsentItem {
}
