package com.intellij.ide.J.J;

/** The loader {@link cy} creates and hands to the reflective runtime when it starts; its parts are read through that runtime. */
public class K {
}
