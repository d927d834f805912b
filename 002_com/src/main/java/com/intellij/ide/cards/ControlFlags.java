package com.intellij.ide.cards;

/** The cards' flow guard under the name the configuration card reads it by. */
final class ControlFlags {
  private ControlFlags() {
  }

  static int[] current() {
    return AbstractCardPanel.flowGuard();
  }
}
