package com.intellij.ide.consent;

import javax.swing.JLabel;

/** A clickable label with an icon that expands or folds a card's description. */
public class ActionLinkLabel extends JLabel {
}
