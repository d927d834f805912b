package com.intellij.ide.license;

import com.intellij.account.AiTermsResult;

/** Where a licence asset is kept between runs. */
public interface AssetStore {
  boolean exists(long key);

  boolean delete(long key);

  void write(int key1, AiTermsResult descriptor, int key2, short key3) throws AssetWriteException;

  AiTermsResult readResource(long key);

  AssetDescriptor readDescriptor(long key);
}
