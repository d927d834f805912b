package com.intellij.ide.consent;

/** Listing the items of a handler failed. */
public class ListingException extends Exception {
}
