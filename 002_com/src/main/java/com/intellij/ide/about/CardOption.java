package com.intellij.ide.about;

/** A wizard step offering an option (members reached reflectively). */
public interface CardOption extends ComponentEvent2 {
}
