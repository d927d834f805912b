package com.intellij.ide.license;

/** A request for one kind of consent (its members are reached reflectively). */
public interface ConsentRequest {
}
