package com.intellij.ide.consent2;

import com.intellij.ide.license.ConsentRequest;
import com.intellij.ide.license.ConsentService;

/** A consent request to a consent service, shown to the user (its members are reached by id only). */
public class ConsentDialog {
  private final ConsentService service;
  private final ConsentRequest request;

  public ConsentDialog(ConsentService service, ConsentRequest request) {
    this.service = service;
    this.request = request;
  }
}
