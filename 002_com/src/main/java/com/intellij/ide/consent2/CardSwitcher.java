package com.intellij.ide.consent2;

import java.awt.CardLayout;
import java.util.function.Consumer;
import javax.swing.JPanel;

/** Shows the card the model asks for, and lays the panel out again when the model's state changes. */
final class CardSwitcher implements Runnable, Consumer<CardType> {
  private final ConsentPanel panel;
  private final CardLayout layout;
  private final JPanel cards;

  CardSwitcher(ConsentPanel panel, CardLayout layout, JPanel cards) {
    this.panel = panel;
    this.layout = layout;
    this.cards = cards;
  }

  @Override
  public void accept(CardType cardType) {
    layout.show(cards, cardType.name());
  }

  @Override
  public void run() {
    panel.revalidate();
    panel.repaint();
  }
}
