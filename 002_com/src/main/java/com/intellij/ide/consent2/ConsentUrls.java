package com.intellij.ide.consent2;

import java.io.IOException;

/** Web addresses of the consent panel. */
final class ConsentUrls {
  private ConsentUrls() {
  }

  /** The purchase page's address is one of the hidden strings, which are not in this build. */
  static String purchaseUrl(int keyHigh, int keyMiddle, short keyLow) throws IOException {
    throw new IOException("the purchase address is a hidden string; the string table is not in this build");
  }
}
