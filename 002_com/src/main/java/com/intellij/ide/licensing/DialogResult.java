package com.intellij.ide.licensing;

/** The outcome of an option dialog. */
public interface DialogResult extends com.intellij.ide.license.DialogResult {
}
