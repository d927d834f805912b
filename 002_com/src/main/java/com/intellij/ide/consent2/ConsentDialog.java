package com.intellij.ide.consent2;

/** The consent dialog a card is prepared for (its members are reached reflectively). */
public interface ConsentDialog {
}
