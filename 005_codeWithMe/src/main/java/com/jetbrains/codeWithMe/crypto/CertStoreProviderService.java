package com.jetbrains.codeWithMe.crypto;

import java.security.Provider;
import java.security.cert.CertStore;
import java.security.cert.CertStoreParameters;
import java.security.cert.CertStoreSpi;

/** A certificate store of the verifier over a given SPI and provider, not looked up by name. */
class CertStoreProviderService extends CertStore {
  CertStoreProviderService(CertPathVerifier owner, CertStoreSpi spi, Provider provider, String type, CertStoreParameters params) {
    super(spi, provider, type, params);
  }
}
