/*
 * Wraps one Signature object that initVerify creates, so initVerify must come before update and
 * verify.
 */
package com.jetbrains.codeWithMe.crypto;

import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.Signature;

/** Verifies a SHA-256 signature over a payload with the public key of a verified certificate. */
public class SignatureChecker {
  private Signature signature;

  public void initVerify(PublicKey key) throws GeneralSecurityException {
    // The JCA names elliptic-curve signatures ECDSA while EC keys report EC, so an EC key gives
    // SHA256withECDSA and an RSA key gives SHA256withRSA.
    String algorithm = "EC".equals(key.getAlgorithm()) ? "ECDSA" : key.getAlgorithm();
    signature = Signature.getInstance("SHA256with" + algorithm);
    signature.initVerify(key);
  }

  public void update(byte[] data, int offset, int length) throws GeneralSecurityException {
    signature.update(data, offset, length);
  }

  public boolean verify(byte[] signatureBytes) throws GeneralSecurityException {
    return signature.verify(signatureBytes);
  }
}
