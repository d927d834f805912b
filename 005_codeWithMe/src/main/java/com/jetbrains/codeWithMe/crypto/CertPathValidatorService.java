package com.jetbrains.codeWithMe.crypto;

import java.security.Provider;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorSpi;

/** A certificate path validator of the verifier over a given SPI and provider, not looked up by name. */
class CertPathValidatorService extends CertPathValidator {
  CertPathValidatorService(CertPathVerifier owner, CertPathValidatorSpi spi, Provider provider, String algorithm) {
    super(spi, provider, algorithm);
  }
}
