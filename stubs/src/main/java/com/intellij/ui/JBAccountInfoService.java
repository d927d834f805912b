// Stand-in for the host platform's account sign-in service (com.intellij.ui.JBAccountInfoService): only the
// data it hands out (account data, licences, service configuration) and the topic announcing sign-in changes.
package com.intellij.ui;

import com.intellij.util.messages.Topic;

import java.time.Instant;
import java.util.List;

public interface JBAccountInfoService {
  record JBAData(String id, String loginName, String email, String presentableName) {
  }

  enum LicenseKind { TRIAL, FREE, STANDARD }

  enum LicenseeType { COMPANY, INDIVIDUAL, STUDENT, CLASSROOM, UNKNOWN }

  enum LicensePack { ALL_PRODUCTS_PACK, DOTULTIMATE, STUDENT, NONE }

  record JbaLicense(String licenseId, String productCode, LicenseKind kind, LicenseeType licenseeType,
                    LicensePack pack, String licensedTo, Instant paidUpTo) {
  }

  interface LicenseListResult {
    record LicenseList(List<JbaLicense> licenses) implements LicenseListResult {
    }
  }

  record JbaOAuthProvider(String id, String name, String iconUrl, String darkIconUrl) {
  }

  record JbaServiceConfiguration(String accountUrl, String clientId, String redirectUrl, List<JbaOAuthProvider> providers) {
  }

  interface AuthStateListener {
    Topic<AuthStateListener> TOPIC = new Topic<>(AuthStateListener.class);

    void authStateChanged(JBAData data);
  }
}
