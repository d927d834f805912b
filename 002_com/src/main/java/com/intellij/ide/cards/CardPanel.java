package com.intellij.ide.cards;

import com.intellij.ui.components.JBPanel;

/** The framed section a content card puts its parts in (built by the card reflectively). */
class CardPanel extends JBPanel<CardPanel> {
}
