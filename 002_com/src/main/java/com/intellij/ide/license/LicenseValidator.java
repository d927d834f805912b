package com.intellij.ide.license;

import com.intellij.account.AiTermsResult;

import java.util.Date;

/** A licence asset that a licence server at the given location validates. */
public final class LicenseValidator implements AiTermsResult {
  private final String location;
  private final String serverLocation;
  private final Date lastModified;
  private final Date expires;

  public LicenseValidator(String location, long key, String serverLocation, Date lastModified, Date expires) {
    this.location = location;
    this.serverLocation = serverLocation;
    this.lastModified = lastModified;
    this.expires = expires;
  }
}
