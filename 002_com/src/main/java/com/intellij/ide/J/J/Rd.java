package com.intellij.ide.J.J;

/** Notification data parsed from a server's XML message; its parts are read through the reflective runtime. */
public interface Rd {
}
