package com.intellij.ide.licensing.license;

/** Formats a licence's values for the account data (its members are reached reflectively). */
public class ValueFormatter {
}
