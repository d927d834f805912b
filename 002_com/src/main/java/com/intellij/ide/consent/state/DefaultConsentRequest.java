package com.intellij.ide.consent.state;

import com.intellij.ide.consent.model.ConsentKind;
import com.intellij.ide.consent.model.ConsentStore;
import com.intellij.ide.license.ConsentRequest;

/** A request for one kind of consent kept in the given store (its members are reached reflectively). */
public class DefaultConsentRequest implements ConsentRequest {
  private final ConsentStore store;
  private final ConsentKind kind;

  public DefaultConsentRequest(ConsentStore store, ConsentKind kind) {
    this.store = store;
    this.kind = kind;
  }
}
