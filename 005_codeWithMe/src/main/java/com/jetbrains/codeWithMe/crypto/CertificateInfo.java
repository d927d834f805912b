package com.jetbrains.codeWithMe.crypto;

import java.security.cert.CertPath;
import java.security.cert.X509Certificate;

/**
 * A verified server certificate with the path that was built to a trusted anchor. The static flags
 * are read by the obfuscated callers as flow guards: they return the values of the normal path.
 */
public class CertificateInfo {
  private final X509Certificate certificate;
  private final CertPath certPath;

  public CertificateInfo(X509Certificate certificate, CertPath certPath) {
    this.certificate = certificate;
    this.certPath = certPath;
  }

  public X509Certificate getCertificate() {
    return certificate;
  }

  public CertPath getCertPath() {
    return certPath;
  }

  public static int primaryFlag() {
    return 1;
  }

  public static int secondaryFlag() {
    return 0;
  }
}
