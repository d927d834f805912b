/*
 * Checks a server's leaf certificate against a set of trusted certificates with the BouncyCastle
 * PKIX builder and validator, then applies an optional common-name check and a revocation scan.
 * validate parses all its inputs with one certificate factory and turns the stored encodings into
 * trust anchors. It puts the leaf and any extra intermediates into an in-memory certificate store,
 * builds a path to the leaf and validates that path with the same parameters. Most library calls
 * go through reflective Method objects invoked with argument arrays. Each
 * InvocationTargetException is unwrapped so that a ParseException keeps its own message, while
 * other throwables go to one wrapping catch at the end.
 */
package com.jetbrains.codeWithMe.crypto;

import com.intellij.ide.J.J.o9;
import com.jetbrains.codeWithMe.lobby.HideableString;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.provider.CertStoreCollectionSpi;
import org.bouncycastle.jce.provider.PKIXCertPathBuilderSpi;
import org.bouncycastle.jce.provider.PKIXCertPathValidatorSpi;
import org.jetbrains.annotations.NotNull;

/**
 * Holds the encoded certificates given at construction and shares one provider across instances;
 * each validate call builds its own factory, store, builder and validator rather than keeping them
 * in fields.
 */
public class CertPathVerifier {

  /**
   * Name reported by the shared provider instance, set once in the static initializer right after
   * the provider is created.
   */
  public static final String providerName;

  /**
   * Encoded certificates supplied by the caller, stored by reference, so later changes the caller
   * makes to the collection are visible here.
   */
  private final Collection<byte[]> intermediates;
  /**
   * Created once at class load and shared by every verifier instance.
   */
  private static final BouncyCastleProvider bouncyCastleProvider;
  private static final String[] stringCache;

  static {
    bouncyCastleProvider = new BouncyCastleProvider();
    providerName = bouncyCastleProvider.getName();
    // The packed string table is not in this build (see lookupString).
    stringCache = new String[0];
  }

  /**
   * Keeps the caller's collection as given; it checks neither null nor empty here.
   */
  public CertPathVerifier(Collection<byte[]> intermediates) {
    this.intermediates = intermediates;
  }

  /**
   * Returns a VerificationResult that pairs the parsed leaf with the built path, and only after
   * building, validation, the optional name check and the revocation scan have all passed; each
   * failed check throws ParseException instead. ravenCloudBasedVerification picks how dates are
   * handled: when false the parameters get a validation date taken from the leaf, and when true
   * the leaf's two dates are compared with the current clock. The only return builds a new object,
   * so the result is never null.
   */
  @NotNull
  public VerificationResult validate(byte[] serverLeafData, Collection<byte[]> extraIntermediates, boolean ravenCloudBasedVerification) throws ParseException {
    // The same value goes to each o9 call and, cast to int (its low 32 bits), to each lookupString
    // call in this method.
    long key = 3683041405099L;
    // Read once per call, and every branch below tests it; the comments that follow describe the
    // path taken when it is zero.
    int mode = VerificationResult.getMode();
    try {
      // Load certificates:
      Object[] factoryArgs = o9.a(lookupString(2040497760 + (char) -24141, -2040497760 + -(char) -23236, (int) key));
      Method factoryMethod = o9.d(-1459008680912038461L, key);
      CertificateFactory factory;
      try {
        factory = (CertificateFactory) factoryMethod.invoke(null, factoryArgs);
      } catch (InvocationTargetException e) {
        // Rethrowing the target exception lets a ParseException raised inside the call reach the
        // catch that passes it on unchanged, while any other throwable reaches the wrapping catch
        // at the end of the method.
        throw e.getTargetException();
      }
      CertificateFactory cf = factory;
      // The revocation data is one byte array read reflectively from this instance; later the
      // elements of the parsed collection are each cast to CRL.
      Object[] crlArgs = o9.a(new ByteArrayInputStream((byte[]) o9.c(-1365039116865969451L, key).get(this)));
      Method crlMethod = o9.d(-1458904356603341108L, key);
      Collection crlCollection;
      try {
        crlCollection = (Collection) crlMethod.invoke(cf, crlArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Collection revocationList = crlCollection;
      Object[] leafArgs = o9.a(new ByteArrayInputStream(serverLeafData));
      Method leafMethod = o9.d(-1457191937428397758L, key);
      Object leaf;
      try {
        leaf = leafMethod.invoke(cf, leafArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // If the parse yields a certificate that is not X.509, this cast throws ClassCastException,
      // which the final catch wraps.
      X509Certificate serverLeaf = (X509Certificate) leaf;
      // These certificates become the trust anchors. They also filter the extra intermediates
      // below, a test that relies on Certificate.equals comparing encoded forms.
      Set<X509Certificate> trusted = new HashSet<>();
      // Each encoding read reflectively from this instance is parsed with the same method key as
      // the leaf; the HashSet drops duplicates that encode identically.
      for (byte[] encoded : (Collection<byte[]>) o9.c(-1364967550436355291L, key).get(this)) {
        Object[] certArgs = o9.a(new ByteArrayInputStream(encoded));
        Method certMethod = o9.d(-1457191937428397758L, key);
        Object trustedCert;
        try {
          trustedCert = certMethod.invoke(cf, certArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        trusted.add((X509Certificate) trustedCert);
        // With a nonzero mode the loop stops after the first certificate.
        if (mode != 0) {
          HideableString.register(new HideableString[4]);
          break;
        }
      }
      // Prepare and validate path
      X509CertSelector constraints = new X509CertSelector();
      // The selector becomes the target constraints of the builder parameters, and it is
      // configured through a reflective call whose only argument is the leaf.
      Object[] selectorArgs = o9.a(serverLeaf);
      Method selectorMethod = o9.d(-1457062486453513869L, key);
      try {
        selectorMethod.invoke(constraints, selectorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Each trusted certificate becomes a TrustAnchor with no name constraints.
      // PKIXBuilderParameters rejects an empty anchor set with InvalidAlgorithmParameterException,
      // which the final catch wraps.
      PKIXBuilderParameters parameters = new PKIXBuilderParameters((Set) trusted.stream()
          .map(anchorCert -> new TrustAnchor(anchorCert, null)).collect(Collectors.toSet()), constraints);
      // Reused: once the date handling ends, this holds whether extraIntermediates is empty, and
      // that decides which kind of store set is built.
      boolean before;
      flagReady: {
        datesChecked: {
          checkDates: {
            dateConfigured: {
              ParseException failure;
              try {
                // A reflective setter on the parameters receives false before any date handling,
                // so both the builder and the validator later see that setting.
                Object[] flagArgs = o9.a(false);
                Method flagMethod = o9.d(-1457040517361401276L, key);
                try {
                  flagMethod.invoke(parameters, flagArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (mode != 0) {
                  break dateConfigured;
                }
                try {
                  // Without cloud-based verification, a no-argument getter on the leaf supplies a
                  // validation date for the parameters and the clock comparison is skipped. With
                  // it, control jumps straight to the comparison against the current time.
                  if (!ravenCloudBasedVerification) {
                    Object[] notBeforeArgs = o9.d();
                    Method notBeforeMethod = o9.d(-1456919625263754571L, key);
                    Object validationDate;
                    try {
                      validationDate = notBeforeMethod.invoke(serverLeaf, notBeforeArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    Object[] dateArgs = o9.a(validationDate);
                    Method setDateMethod = o9.d(-1457461837336608381L, key);
                    try {
                      setDateMethod.invoke(parameters, dateArgs);
                      // Leaving dateConfigured with mode zero also leaves datesChecked, so this
                      // path goes directly to choosing the store contents.
                      break dateConfigured;
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                  }
                  // Reached only when ravenCloudBasedVerification is true; no date is set on the
                  // parameters.
                  break checkDates;
                } catch (ParseException caught) {
                  failure = caught;
                }
              } catch (ParseException caught) {
                try {
                  throw mapException(caught);
                } catch (ParseException rethrown) {
                  failure = rethrown;
                }
              }
              // mapException returns its argument, so this throws the captured ParseException
              // itself.
              throw mapException(failure);
            }
            if (mode == 0) {
              break datesChecked;
            }
          }
          // Check the leaf certificate's validity period against the current time
          Date now = new Date();
          Date compared;
          notAfterLoaded: {
            loadNotAfter: {
              ParseException failure;
              rethrowFirst: {
                ParseException caught;
                rethrowSecond: {
                  ParseException rethrown;
                  try {
                    Object[] notBeforeArgs = o9.d();
                    Method notBeforeMethod = o9.d(-1456919625263754571L, key);
                    try {
                      // The first bound comes from the same leaf getter (same key) that supplied
                      // the validation date above; if it is null, the lower test is skipped.
                      compared = (Date) notBeforeMethod.invoke(serverLeaf, notBeforeArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    if (mode != 0) {
                      break notAfterLoaded;
                    }
                    try {
                      if (compared != null) {
                        try {
                          // From here on compared holds the current time rather than the bound.
                          compared = now;
                          if (mode == 0) {
                            try {
                              Object[] boundArgs = o9.d();
                              Method boundMethod = o9.d(-1456919625263754571L, key);
                              Date bound;
                              try {
                                bound = (Date) boundMethod.invoke(serverLeaf, boundArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                              // A strict test: a current time before the bound fails, and an equal
                              // time passes. For example, a bound one second ahead of now makes
                              // before true and throws.
                              if (compared.before(bound)) {
                                throw new ParseException(lookupString(2040497760 + (char) -24142,
                                    2040497760 + (char) -25166, (int) key));
                              }
                              // Whether or not the first bound existed, control goes on to read
                              // the second bound from a different leaf getter.
                              break loadNotAfter;
                            } catch (ParseException cause) {
                              failure = cause;
                              break rethrowFirst;
                            }
                          }
                          break notAfterLoaded;
                        } catch (ParseException cause) {
                          caught = cause;
                          break rethrowSecond;
                        }
                      }
                      break loadNotAfter;
                    } catch (ParseException cause) {
                      rethrown = cause;
                    }
                  } catch (ParseException cause) {
                    try {
                      throw mapException(cause);
                    } catch (ParseException nested) {
                      rethrown = nested;
                    }
                  }
                  try {
                    throw mapException(rethrown);
                  } catch (ParseException cause) {
                    caught = cause;
                  }
                }
                try {
                  throw mapException(caught);
                } catch (ParseException rethrown) {
                  failure = rethrown;
                }
              }
              throw mapException(failure);
            }
            Object[] notAfterArgs = o9.d();
            Method notAfterMethod = o9.d(-1495423369773822674L, key);
            try {
              // The second bound is read into compared only so that the null test below can see
              // it.
              compared = (Date) notAfterMethod.invoke(serverLeaf, notAfterArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          try {
            if (false) {
              throw (ParseException) null;
            }
            if (mode == 0) {
              // A null second bound ends the date checks with no upper test.
              if (compared == null) {
                break datesChecked;
              }
              // compared goes back to the current time for the upper comparison.
              compared = now;
            }
          } catch (ParseException failure) {
            throw mapException(failure);
          }
          ParseException failure;
          try {
            Object[] notAfterArgs = o9.d();
            Method notAfterMethod = o9.d(-1495423369773822674L, key);
            Date bound;
            try {
              bound = (Date) notAfterMethod.invoke(serverLeaf, notAfterArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Also strict: now must be before the second bound, so a current time equal to it
            // fails the check below.
            before = compared.before(bound);
            if (mode != 0) {
              break flagReady;
            }
            try {
              if (!before) {
                throw new ParseException(lookupString(2040497760 + (char) -24131, -2040497760 + -(char) -32530, (int) key));
              }
              break datesChecked;
            } catch (ParseException caught) {
              failure = caught;
            }
          } catch (ParseException caught) {
            try {
              throw mapException(caught);
            } catch (ParseException rethrown) {
              failure = rethrown;
            }
          }
          throw mapException(failure);
        }
        // With no extra intermediates, the store holds only the leaf.
        before = extraIntermediates.isEmpty();
      }
      Set<Certificate> certStoreCertificateList;
      storeFilled: {
        if (before) {
          // Collections.singleton is immutable, which is why it is used only when nothing more
          // will be added.
          certStoreCertificateList = Collections.singleton(serverLeaf);
          if (mode == 0) {
            break storeFilled;
          }
        }
        // Otherwise a mutable set starts with the leaf and gains each parsed extra intermediate.
        certStoreCertificateList = new HashSet<>();
        certStoreCertificateList.add(serverLeaf);
        for (byte[] encoded : extraIntermediates) {
          Object[] intermediateArgs = o9.a(new ByteArrayInputStream(encoded));
          Method intermediateMethod = o9.d(-1457191937428397758L, key);
          Certificate intermediate;
          try {
            intermediate = (Certificate) intermediateMethod.invoke(cf, intermediateArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          intermediateHandled: {
            ParseException failure;
            try {
              if (false) {
                throw (ParseException) null;
              }
              // An intermediate equal to a trusted certificate stays out of the store because it
              // is already an anchor; this also keeps it out of the revocation scan.
              boolean contains = trusted.contains(intermediate);
              if (mode != 0 || contains) {
                break intermediateHandled;
              }
            } catch (ParseException caught) {
              try {
                throw mapException(caught);
              } catch (ParseException rethrown) {
                failure = rethrown;
                throw mapException(failure);
              }
            }
            try {
              if (false) {
                throw (ParseException) null;
              }
              certStoreCertificateList.add(intermediate);
              break intermediateHandled;
            } catch (ParseException caught) {
              failure = caught;
            }
            throw mapException(failure);
          }
          if (mode != 0) {
            break;
          }
        }
      }

      // The store wraps exactly the set built above, and the leaf is in it in both branches.
      CollectionCertStoreParameters params = new CollectionCertStoreParameters(certStoreCertificateList);
      CertStoreCollectionSpi spi = new CertStoreCollectionSpi(params);
      // The store service receives this instance, the SPI, a provider read from a static field
      // (null receiver), a looked-up name and the store parameters. A reflective call then hands
      // the service to the builder parameters.
      Object[] storeArgs = o9.a(new CertStoreProviderService(this, spi, (BouncyCastleProvider) o9.c(-1364935258711119679L, key).get(null),
          lookupString(2040497760 + (char) -24132, -2040497760 + -(char) -16002, (int) key), params));
      Method storeMethod = o9.d(-1457360021598134906L, key);
      try {
        storeMethod.invoke(parameters, storeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      PKIXCertPathBuilderSpi builderSpi = new PKIXCertPathBuilderSpi();
      // Builder and validator each wrap a fresh BouncyCastle PKIX SPI together with the same
      // provider read from the static field.
      CertPathBuilderService builder = new CertPathBuilderService(this, builderSpi, (BouncyCastleProvider) o9.c(-1364935258711119679L, key).get(null),
          lookupString(2040497760 + (char) -24129, -2040497760 + -(char) -32642, (int) key));
      PKIXCertPathValidatorSpi validatorSpi = new PKIXCertPathValidatorSpi();
      CertPathValidatorService validator = new CertPathValidatorService(this, validatorSpi, (BouncyCastleProvider) o9.c(-1364935258711119679L, key).get(null),
          lookupString(2040497760 + (char) -24130, 2040497760 + (char) -21076, (int) key));
      Object[] buildArgs = o9.a(parameters);
      Method buildMethod = o9.d(-1457320481946838529L, key);
      Object buildResult;
      try {
        // The builder is invoked with the parameters, and a CertPath is read from its result
        // through a no-argument call. A build failure raised inside the call reaches the final
        // catch.
        buildResult = buildMethod.invoke(builder, buildArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] pathArgs = o9.d();
      Method pathMethod = o9.d(-1457249854513440954L, key);
      CertPath aPath;
      try {
        aPath = (CertPath) pathMethod.invoke(buildResult, pathArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ParseException failure;
      failed: {
        pathMissing: {
          try {
            // A null path and a null validation result both lead to the same ParseException,
            // thrown after these labelled blocks.
            if (aPath == null) {
              break pathMissing;
            }
            try {
              // The path is validated against the same parameters it was built with, so the
              // anchors, the store, the date choice and the false flag apply to both steps.
              Object[] validateArgs = o9.a(aPath, parameters);
              Method validateMethod = o9.d(-1457755866796569069L, key);
              CertPathValidatorResult result;
              try {
                result = (CertPathValidatorResult) validateMethod.invoke(validator, validateArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              if (result == null) {
                break pathMissing;
              }
            } catch (ParseException caught) {
              failure = caught;
              break failed;
            }
          } catch (ParseException caught) {
            try {
              throw mapException(caught);
            } catch (ParseException rethrown) {
              failure = rethrown;
              break failed;
            }
          }
          // Optionally require a CA certificate in the path whose common name matches
          rootsChecked: {
            boolean requireRoot;
            try {
              if (false) {
                throw (ParseException) null;
              }
              // A boolean field read reflectively from this instance decides whether the name
              // check runs. When it is false, control goes straight to the revocation scan.
              requireRoot = o9.c(-1365410331045515886L, key).getBoolean(this);
              if (mode == 0) {
                if (!requireRoot) {
                  break rootsChecked;
                }
                // rootFound starts false and only a matching certificate sets it to true. Nothing
                // sets it back, so one match anywhere in the path is enough.
                requireRoot = false;
              }
            } catch (ParseException caught) {
              throw mapException(caught);
            }
            boolean rootFound = requireRoot;
            Object[] certsArgs = o9.d();
            Method certsMethod = o9.d(-1457687277227055484L, key);
            List certs;
            try {
              certs = (List) certsMethod.invoke(aPath, certsArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Each pass of the outer loop reads hasNext from the iterator again; once the iterator
            // is exhausted, rootFound decides the outcome.
            Iterator iterator = certs.iterator();
            certsScanned: while (true) {
              int hasNext = iterator.hasNext() ? 1 : 0;
              scanCert: while (true) {
                boolean trustedRoot;
                decided: {
                  if (hasNext != 0) {
                    Certificate cert = (Certificate) iterator.next();
                    certDone: {
                      Certificate current;
                      castCert: {
                        isX509: {
                          ParseException caught;
                          try {
                            if (false) {
                              throw (ParseException) null;
                            }
                            current = cert;
                            if (mode != 0) {
                              break castCert;
                            }
                            try {
                              if (false) {
                                throw (ParseException) null;
                              }
                              // A certificate that is not an X509Certificate is skipped without
                              // touching rootFound.
                              trustedRoot = current instanceof X509Certificate;
                              if (mode == 0) {
                                if (trustedRoot) {
                                  break isX509;
                                }
                                break certDone;
                              }
                              break decided;
                            } catch (ParseException rethrown) {
                              caught = rethrown;
                            }
                          } catch (ParseException rethrown) {
                            try {
                              throw mapException(rethrown);
                            } catch (ParseException cause) {
                              caught = cause;
                            }
                          }
                          throw mapException(caught);
                        }
                        current = cert;
                      }
                      X509Certificate x509 = (X509Certificate) current;
                      Object[] keyUsageArgs = o9.d();
                      Method keyUsageMethod = o9.d(-1495332164266151833L, key);
                      boolean[] keyUsage;
                      try {
                        // A boolean array from the certificate: a null array counts as not
                        // qualifying, and otherwise element 5 decides.
                        keyUsage = (boolean[]) keyUsageMethod.invoke(x509, keyUsageArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      int caFlag;
                      caResolved: {
                        noKeyUsage: {
                          boolean[] usage;
                          try {
                            if (false) {
                              throw (ParseException) null;
                            }
                            usage = keyUsage;
                            if (mode == 0) {
                              if (usage == null) {
                                break noKeyUsage;
                              }
                              usage = keyUsage;
                            }
                          } catch (ParseException caught) {
                            throw mapException(caught);
                          }
                          try {
                            if (false) {
                              throw (ParseException) null;
                            }
                            caFlag = usage[5] ? 1 : 0;
                            if (mode != 0) {
                              break caResolved;
                            }
                            if (caFlag != 0) {
                              caFlag = 1;
                              break caResolved;
                            }
                          } catch (ParseException caught) {
                            throw mapException(caught);
                          }
                        }
                        caFlag = 0;
                      }
                      int isCa = caFlag;
                      Object[] pathLengthArgs = o9.d();
                      Method pathLengthMethod = o9.d(-1495233095700281985L, key);
                      int pathLength;
                      try {
                        // An int read from the certificate through a reflective call and unboxed.
                        pathLength = (Integer) pathLengthMethod.invoke(x509, pathLengthArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                      int check;
                      try {
                        if (false) {
                          throw (ParseException) null;
                        }
                        check = isCa;
                        if (mode == 0) {
                          // Only a certificate with element 5 set and an int value of zero or more
                          // goes on to the name comparison; a value of -1, for example, skips it.
                          if (check == 0) {
                            break certDone;
                          }
                          check = pathLength;
                        }
                      } catch (ParseException caught) {
                        throw mapException(caught);
                      }
                      if (check >= 0) {
                        Object[] principalArgs = o9.d();
                        Method principalMethod = o9.d(-1495696894867601272L, key);
                        X500Principal principal;
                        try {
                          principal = (X500Principal) principalMethod.invoke(x509, principalArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        // The principal's encoding is turned into a BouncyCastle X500Name through
                        // two static reflective calls, so that its attributes can be read by type.
                        Object[] asn1Args = o9.a(principal.getEncoded());
                        Method asn1Method = o9.d(-1495653736010792056L, key);
                        Object asn1;
                        try {
                          asn1 = asn1Method.invoke(null, asn1Args);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        Object[] nameArgs = o9.a(asn1);
                        Method nameMethod = o9.d(-1495591333940762590L, key);
                        X500Name name;
                        try {
                          name = (X500Name) nameMethod.invoke(null, nameArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        X500Name x500Name = name;
                        // Only the RDNs obtained with BCStyle.CN as the argument are examined.
                        Object[] rdnArgs = o9.a(BCStyle.CN);
                        Method rdnMethod = o9.d(-1495477400044170399L, key);
                        RDN[] rdns;
                        try {
                          rdns = (RDN[]) rdnMethod.invoke(x500Name, rdnArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                        RDN[] cnRdns = rdns;
                        int length = cnRdns.length;
                        int rdnIndex = 0;
                        nextRdn: while (true) {
                          // cursor is reset from rdnIndex on each pass of nextRdn, so overwriting
                          // it below with the ASN1String test does not disturb the RDN loop.
                          int cursor = rdnIndex;
                          rdnLoop: while (cursor < length) {
                            RDN rdn = cnRdns[rdnIndex];
                            Object[] valuesArgs = o9.d();
                            Method valuesMethod = o9.d(-1495977558998615808L, key);
                            AttributeTypeAndValue[] values;
                            try {
                              values = (AttributeTypeAndValue[]) valuesMethod.invoke(rdn, valuesArgs);
                            } catch (InvocationTargetException e) {
                              throw e.getTargetException();
                            }
                            AttributeTypeAndValue[] typesAndValues = values;
                            int valueCount = typesAndValues.length;
                            // Clearing hasNext here has no effect with mode zero, because the
                            // outer loop reads the iterator again before it uses the flag.
                            hasNext = 0;
                            if (mode != 0) {
                              continue scanCert;
                            }
                            int valueIndex = hasNext;
                            while (valueIndex < valueCount) {
                              AttributeTypeAndValue value = typesAndValues[valueIndex];
                              Object[] valueArgs = o9.d();
                              Method valueMethod = o9.d(-1495923814132476239L, key);
                              ASN1Encodable encodable;
                              try {
                                encodable = (ASN1Encodable) valueMethod.invoke(value, valueArgs);
                              } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                              }
                              valueDone: {
                                try {
                                  if (false) {
                                    throw (ParseException) null;
                                  }
                                  if (mode != 0) {
                                    break valueDone;
                                  }
                                  // Only string-typed values are compared; any other encoding
                                  // neither matches nor clears an earlier match.
                                  cursor = (Object) encodable instanceof ASN1String ? 1 : 0;
                                  if (mode != 0) {
                                    continue rdnLoop;
                                  }
                                } catch (ParseException caught) {
                                  throw mapException(caught);
                                }
                                noMatch: {
                                  boolean equals;
                                  matchDecided: {
                                    matched: {
                                      ParseException caught;
                                      try {
                                        if (cursor == 0) {
                                          break noMatch;
                                        }
                                        try {
                                          // The expected name comes from the string lookup and the
                                          // actual one from a no-argument call on the ASN1String.
                                          // String.equals makes the comparison exact and
                                          // case-sensitive.
                                          String expected = lookupString(2040497760 + (char) -24136,
                                              2040497760 + (char) -18304, (int) key);
                                          ASN1String string = (ASN1String) (Object) encodable;
                                          Object[] stringArgs = o9.d();
                                          Method stringMethod = o9.d(-1495850939353026928L, key);
                                          String actual;
                                          try {
                                            actual = (String) stringMethod.invoke(string, stringArgs);
                                          } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                          }
                                          equals = expected.equals(actual);
                                          if (mode == 0) {
                                            if (equals) {
                                              break matched;
                                            }
                                            break noMatch;
                                          }
                                          break matchDecided;
                                        } catch (ParseException rethrown) {
                                          caught = rethrown;
                                        }
                                      } catch (ParseException rethrown) {
                                        try {
                                          throw mapException(rethrown);
                                        } catch (ParseException cause) {
                                          caught = cause;
                                        }
                                      }
                                      throw mapException(caught);
                                    }
                                    equals = true;
                                  }
                                  // Reached only on a match, so rootFound never returns to false.
                                  rootFound = equals;
                                }
                                valueIndex++;
                              }
                              if (mode != 0) {
                                break;
                              }
                            }
                            rdnIndex++;
                            if (mode != 0) {
                              break;
                            }
                            continue nextRdn;
                          }
                          break;
                        }
                      }
                    }
                    // Ends this certificate's pass, and the outer loop then asks the iterator for
                    // the next one.
                    if (mode == 0) {
                      break;
                    }
                  }
                  // With the iterator exhausted, the outcome is whether any certificate matched.
                  trustedRoot = rootFound;
                }
                try {
                  // An empty path, or a path with no matching certificate, throws here.
                  if (!trustedRoot) {
                    throw new ParseException(lookupString(2040497760 + (char) -24133, -2040497760 + -(char) -6383, (int) key));
                  }
                  break certsScanned;
                } catch (ParseException caught) {
                  throw mapException(caught);
                }
              }
            }
          }
          // Reject any certificate of the store that a loaded CRL marks as revoked
          Iterator crlIterator = revocationList.iterator();
          nextCrl: while (true) {
            boolean hasNext = crlIterator.hasNext();
            crlLoop: while (hasNext) {
              CRL crl = (CRL) crlIterator.next();
              // Only the store's certificates are scanned, meaning the leaf and the extra
              // intermediates that are not anchors. Every CRL is tested against every such
              // certificate, so two CRLs and three certificates make six calls.
              for (Certificate cert : certStoreCertificateList) {
                Object[] revokedArgs = o9.a(cert);
                Method revokedMethod = o9.d(-1457558792157418709L, key);
                try {
                  // hasNext is reused to hold the revoked answer. continue nextCrl reads the
                  // iterator again before the next CRL, so this reuse does not end the loop early.
                  hasNext = (Boolean) revokedMethod.invoke(crl, revokedArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (mode != 0) {
                  continue crlLoop;
                }
                try {
                  if (hasNext) {
                    throw new ParseException(lookupString(2040497760 + (char) -24134, 2040497760 + (char) -24703, (int) key));
                  }
                } catch (ParseException caught) {
                  throw mapException(caught);
                }
                if (mode != 0) {
                  break;
                }
              }
              if (mode == 0) {
                continue nextCrl;
              }
              break;
            }
            // Reached once the CRL iterator is exhausted; with no CRLs at all, this follows the
            // path checks directly.
            return new VerificationResult(serverLeaf, aPath);
          }
        }
        try {
          // Thrown for a null path or a null validation result.
          throw new ParseException(lookupString(2040497760 + (char) -24135, -2040497760 + -(char) -12423, (int) key));
        } catch (ParseException caught) {
          failure = caught;
        }
      }
      throw mapException(failure);
    } catch (ParseException e) {
      // Passed on untouched, so the specific messages from the individual checks are kept.
      throw e;
    } catch (Throwable t) {
      // Any other throwable, including unwrapped reflective failures, is wrapped: its message is
      // appended to a looked-up prefix and it is kept as the cause. A null message appears as the
      // text null.
      String message = t.getMessage();
      throw new ParseException(lookupString(2040497760 + (char) -24155, -2040497760 + -(char) -22325, (int) key) + message, t);
    }
  }

  // Hands a failure on unchanged: the obfuscation's exception pass-through.
  private static ParseException mapException(ParseException e) {
    // Because the argument comes back as it is, each throw of its result throws the original
    // exception with its original stack trace.
    return e;
  }

  // The string lookup of the obfuscation: its packed table is not in this build.
  private static String lookupString(int selector, int mask, int key) {
    throw new IllegalStateException("string " + selector + ": the packed string table is not in this build");
  }
}
