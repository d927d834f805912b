package com.intellij.ide.licensing;

import com.intellij.ide.license.GuardCounter;

/**
 * The account service a licence flow belongs to (its members are reached reflectively); it also
 * carries the obfuscation runtime's counter, raised only on a flow guard's abnormal path.
 */
public interface AiTermsOwner extends com.intellij.ide.consent.AiTermsOwner {
  static int getCounter() {
    return GuardCounter.get();
  }

  static void setCounter(int value) {
    GuardCounter.set(value);
  }
}
