package com.intellij.ide.about;

import com.intellij.account.terms.AiTermsResult;
import com.intellij.ide.consent.model.CardContent;
import com.intellij.ide.license.CachedAssetLoader;
import com.intellij.ide.license.FileHandler;

/** What a background check loaded: the handler it came from and its result (fields reached reflectively). */
public class ResultPair {
  private final Object source;
  private final Object result;

  public ResultPair(CachedAssetLoader source, CardContent content) {
    this.source = source;
    this.result = content;
  }

  public ResultPair(FileHandler source, AiTermsResult result) {
    this.source = source;
    this.result = result;
  }
}
