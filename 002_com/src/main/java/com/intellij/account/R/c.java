package com.intellij.account.R;

/** Account content shown by the com.intellij.ide.J.D screens; its parts are read through the reflective runtime. */
public class c {
}
