package com.intellij.ide.license;

/** A licence asset could not be written. */
public class AssetWriteException extends Exception {
  public AssetWriteException(Throwable cause) {
    super(cause);
  }
}
