package com.intellij.ide.licensing;

/** The outcome of an option dialog. */
public interface DialogResult {
}
