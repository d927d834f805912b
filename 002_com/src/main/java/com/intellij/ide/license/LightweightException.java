package com.intellij.ide.license;

class LightweightException extends AssetWriteException {

  final BinaryAssetStore store;

  LightweightException(BinaryAssetStore store, Throwable e) {
    super(e);
    this.store = store;
  }

  /** Skips filling in the stack trace. */
  @Override
  public synchronized Throwable fillInStackTrace() {
    return this;
  }
}
