/*
 * Holds a locally stored licence asset in final fields set once at construction: token, type,
 * name, two validity dates and the encoded metadata. Callers build it through the static create
 * factory, which hands its strings, dates and metadata to the protected constructor. They read the
 * type, token and metadata back through getters that return the stored references unchanged.
 */
package com.intellij.ide.license;

import com.intellij.account.AiTermsResult;
import com.jetbrains.ls.responses.EncodedAsset;

import java.util.Date;

/** A licence asset held locally: its type, token and metadata, with its validity dates. */
public class LicensedAssetBase implements AiTermsResult {
  private final String licenseToken;
  private final String licenseType;
  private final String name;
  private final Date lastModified;
  private final Date expires;
  private final EncodedAsset metaData;

  /**
   * Protected so subclasses reuse the same fields; the Date objects are kept by reference, not
   * copied.
   */
  protected LicensedAssetBase(String licenseToken, String licenseType, String name, Date lastModified, Date expires, EncodedAsset metaData) {
    this.licenseToken = licenseToken;
    this.licenseType = licenseType;
    this.name = name;
    this.lastModified = lastModified;
    this.expires = expires;
    this.metaData = metaData;
  }

  public static LicensedAssetBase create(String licenseToken, String licenseType, String name, int key1, int key2,
                                         Date lastModified, Date expires, short key3, EncodedAsset metaData) {
    return new LicensedAssetBase(licenseToken, licenseType, name, lastModified, expires, metaData);
  }

  public String getLicenseType(long key) {
    return licenseType;
  }

  public String getLicenseToken(long key) {
    return licenseToken;
  }

  public EncodedAsset getMetaData(int key1, int key2, short key3) {
    return metaData;
  }
}
