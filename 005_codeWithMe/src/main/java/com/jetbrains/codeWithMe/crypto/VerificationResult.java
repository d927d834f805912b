package com.jetbrains.codeWithMe.crypto;

import java.security.cert.CertPath;
import java.security.cert.X509Certificate;

/** What {@link CertPathVerifier#validate} returns: the certificate info of the verified leaf. */
public class VerificationResult extends CertificateInfo {
  public VerificationResult(X509Certificate certificate, CertPath certPath) {
    super(certificate, certPath);
  }

  /** Flow guard of the obfuscated verifier: 0 is the normal path. */
  public static int getMode() {
    return 0;
  }
}
