package com.intellij.ide.consent2;

import com.intellij.openapi.diagnostic.Logger;

/** Records what the user does in the consent panel's code card, in the log. */
final class ActivationTracker {
  private static final ActivationTracker INSTANCE = new ActivationTracker();
  private static final Logger LOG = Logger.getInstance(ActivationTracker.class);

  static ActivationTracker getInstance(long key) {
    return INSTANCE;
  }

  void codeSubmitted(int keyHigh, int keyMiddle, short keyLow) {
    LOG.info("code submitted");
  }

  void refreshRequested(long key) {
    LOG.info("refresh requested");
  }
}
