package com.intellij.ide.J;

/** A value of the product-information service {@link P}; its parts are read through the reflective runtime. */
public class a {
}
