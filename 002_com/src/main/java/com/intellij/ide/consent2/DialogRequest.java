package com.intellij.ide.consent2;

/** A request to show a consent dialog. */
public interface DialogRequest {
}
