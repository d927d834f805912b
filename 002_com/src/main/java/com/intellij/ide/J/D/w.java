package com.intellij.ide.J.D;

/** The source of a page controller: it names the product entry and the page; read through the reflective runtime. */
public class w {
}
