package com.intellij.ide.J.l;

/** A plugin entry of the product-information service; its plugin id is read through the reflective runtime. */
public class c {
}
