package com.intellij.ide.agreement;

import com.intellij.ide.terms.AiTermsOwner;

/** Flow guard of the obfuscation runtime read by the agreement updater: non-null on the normal path. */
final class TermsOwnerRegistry {
  private static final AiTermsOwner[] OWNERS = new AiTermsOwner[0];

  private TermsOwnerRegistry() {
  }

  static AiTermsOwner[] owners() {
    return OWNERS;
  }
}
