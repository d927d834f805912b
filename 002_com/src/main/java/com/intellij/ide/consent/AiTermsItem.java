package com.intellij.ide.consent;

/** One item of the AI terms: its primary and secondary link. */
public interface AiTermsItem {
  String getTitle();

  String getLabel();

  default String getPrimaryLink() {
    return getTitle();
  }

  default String getSecondaryLink() {
    return getLabel();
  }
}
