package com.intellij.ide.cards;

import com.intellij.ui.components.JBPanel;

import java.awt.BorderLayout;
import javax.swing.JPanel;

/** A content card: builds its panel from its model the first time it is shown. */
abstract class BasePanel3<T> extends AbstractCardPanel<T> {
  final String title;
  private boolean built;

  BasePanel3(T model, long key) {
    this((int) (key >>> 32), model, (int) (key << 32 >>> 48), null, (short) (key << 48 >>> 48));
  }

  BasePanel3(int keyHigh, T model, int keyMiddle, String title, short keyLow) {
    super(model, keyHigh, keyMiddle, keyLow);
    this.title = title;
    setLayout(new BorderLayout());
  }

  /** The card's content; by default its top panel. */
  JPanel createPanel(long key) {
    return createTopPanel(key);
  }

  JPanel createTopPanel(long key) {
    return new JBPanel<>();
  }

  protected boolean isEnabledPanel() {
    return false;
  }

  int getDefaultIndex(long key) {
    return -1;
  }

  @Override
  void refresh(long key) {
    if (!built) {
      built = true;
      add(createPanel(key), BorderLayout.CENTER);
    }
  }
}
