package com.intellij.ide.J.R;

/** The event data {@link J} collects before logging an event; filled through the reflective runtime. */
public class M {
}
