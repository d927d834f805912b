package com.intellij.ide.about;

/** A link a wizard step reports (members reached reflectively). */
public interface LinkListener {
}
