package com.intellij.ide.license;

/** A licence status that holds its own date text. */
public interface DateValueHolder {
}
