package com.intellij.ide.licensing;

/** A licence asset or its location is not found; the details say more when known. */
public class AssetNotFoundException extends RuntimeException {
  private final String details;

  public AssetNotFoundException(String message, String details) {
    super(message);
    this.details = details;
  }

  public String getDetails(long key) {
    return details;
  }
}
