package com.intellij.ide.cards;

import com.intellij.ui.components.JBPanel;

/**
 * A card of the licence dialog: a panel showing one model. The static flow guard of the obfuscation
 * runtime (read under several names by the cards) holds its normal-path value, a non-null array.
 */
abstract class AbstractCardPanel<T> extends JBPanel<AbstractCardPanel<T>> {
  private static final int[] FLOW_GUARD = new int[0];

  final T model;
  final long key;

  AbstractCardPanel(T model, int keyHigh, int keyMiddle, short keyLow) {
    this.model = model;
    this.key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
  }

  /** Called each time the card is shown. */
  void refresh(long key) {
  }

  @Override
  public void addNotify() {
    super.addNotify();
    refresh(key);
  }

  static int[] flowGuard() {
    return FLOW_GUARD;
  }

  static int[] flowFlags() {
    return FLOW_GUARD;
  }

  static int[] flags() {
    return FLOW_GUARD;
  }

  static int[] getFlags() {
    return FLOW_GUARD;
  }

  static int[] controlFlags() {
    return FLOW_GUARD;
  }
}
