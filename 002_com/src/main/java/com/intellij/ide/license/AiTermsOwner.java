package com.intellij.ide.license;

/** The owner of the survey flow (members reached reflectively); it also carries the counter of the obfuscation runtime, 0 on the normal path. */
public interface AiTermsOwner extends com.intellij.ide.consent.AiTermsOwner {
  static int count() {
    return GuardCounter.get();
  }
}
