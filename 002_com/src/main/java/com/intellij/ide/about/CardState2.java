package com.intellij.ide.about;

/** The card a survey flow shows its steps in (members reached reflectively). */
public interface CardState2 extends ComponentEvent2 {
}
