package com.intellij.ide.terms;

import com.intellij.ide.license.GuardCounter;

/**
 * The owner of the terms an agreement update reads (its members are reached reflectively); it also
 * carries the obfuscation runtime's counter, raised only on a flow guard's abnormal path.
 */
public class AiTermsOwner {
  public static int getCounter() {
    return GuardCounter.get();
  }

  public static void setCounter(int value) {
    GuardCounter.set(value);
  }
}
