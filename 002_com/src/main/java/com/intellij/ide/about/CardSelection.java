package com.intellij.ide.about;

/** A wizard step offering a selection (members reached reflectively). */
public interface CardSelection extends ComponentEvent2 {
}
