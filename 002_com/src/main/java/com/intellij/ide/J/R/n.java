package com.intellij.ide.J.R;

/** A value handed to the usage-statistics recorder {@link J}; its parts are read through the reflective runtime. */
public class n {
}
