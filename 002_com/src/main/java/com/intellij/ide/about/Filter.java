package com.intellij.ide.about;

/** A filter the options step adds to or removes from its selection (members reached reflectively). */
public interface Filter {
}
