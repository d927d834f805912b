package com.jetbrains.ls.responses;

/** Metadata of a licence asset as the licence server encodes it: the title of its implementation. */
public final class EncodedAsset {
  private final String implementationTitle;

  public EncodedAsset(String implementationTitle) {
    this.implementationTitle = implementationTitle;
  }

  public String getCheckedImplementationTitle() {
    return implementationTitle;
  }
}
