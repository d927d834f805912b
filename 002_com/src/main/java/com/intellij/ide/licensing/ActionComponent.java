package com.intellij.ide.licensing;

/** The component a licence asset belongs to: it knows where the asset's server is. */
public interface ActionComponent {
  String getAssetLocation(int key1, int key2, short key3) throws AssetNotFoundException;
}
