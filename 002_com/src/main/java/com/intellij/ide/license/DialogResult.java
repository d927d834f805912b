package com.intellij.ide.license;

/** The outcome of a licence option dialog (com.intellij.ide.licensing.DialogResult is one). */
public interface DialogResult {
}
