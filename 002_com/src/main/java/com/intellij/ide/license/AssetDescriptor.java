package com.intellij.ide.license;

import com.intellij.account.AiTermsResult;

/** A licence asset given by the location of the server that serves it. */
public final class AssetDescriptor implements AiTermsResult, com.intellij.account.terms.AiTermsResult {
  private final String location;

  private AssetDescriptor(String location) {
    this.location = location;
  }

  /** The descriptor of the location, none without a location. */
  public static AssetDescriptor create(String location, long key) {
    return location == null ? null : new AssetDescriptor(location);
  }

  public String getLocation(int key1, int key2, short key3) {
    return location;
  }
}
