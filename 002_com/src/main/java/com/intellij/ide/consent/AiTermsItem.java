package com.intellij.ide.consent;

/** A licence or terms entry's texts and links as a dialog shows them. */
public interface AiTermsItem {
  String getTitle();

  String getLabel();

  String getPrimaryLink();

  String getSecondaryLink();
}
