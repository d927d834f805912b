package com.intellij.ide.consent2;

/** The link a consent action is started from. */
public class LinkItem {
}
