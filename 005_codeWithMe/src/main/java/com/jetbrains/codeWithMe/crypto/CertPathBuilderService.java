package com.jetbrains.codeWithMe.crypto;

import java.security.Provider;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderSpi;

/** A certificate path builder of the verifier over a given SPI and provider, not looked up by name. */
class CertPathBuilderService extends CertPathBuilder {
  CertPathBuilderService(CertPathVerifier owner, CertPathBuilderSpi spi, Provider provider, String algorithm) {
    super(spi, provider, algorithm);
  }
}
