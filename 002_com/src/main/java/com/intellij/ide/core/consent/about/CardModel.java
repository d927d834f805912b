package com.intellij.ide.core.consent.about;

import com.intellij.ide.about.CardState;

/** The model of the settings card, read as the card's state. */
public class CardModel extends CardState {
}
