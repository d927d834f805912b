package com.intellij.ide.consent;

/** The signed-in account's data as the licence code holds it (its members are reached reflectively). */
public interface ConsentItem {
}
