package com.intellij.ide.about;

/** The state a card shows; the models of the option and configuration cards are read as one. */
public class CardState {
}
