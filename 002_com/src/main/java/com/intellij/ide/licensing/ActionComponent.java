package com.intellij.ide.licensing;

/** One licence entry of the selection list (its members are reached reflectively); it knows where its asset's server is. */
public interface ActionComponent extends com.intellij.ide.consent.ActionComponent {
  String getAssetLocation(int key1, int key2, short key3) throws AssetNotFoundException;
}
