package com.intellij.ide.license;

/** A request for consent sent to the consent service. */
public interface ConsentRequest {
}
