package com.intellij.ide.cards;

/** The cards' flow guard under the name the start card reads it by. */
final class FlowGuard {
  private FlowGuard() {
  }

  static int[] flags() {
    return AbstractCardPanel.flowGuard();
  }
}
