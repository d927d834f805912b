package com.intellij.ide.licensing;

import com.intellij.account.result.AiTermsResult;
import com.intellij.ide.consent.ErrorOwner;
import com.intellij.ide.license.AssetWriteException;

import java.util.List;

/** Shows licence errors and builds their texts and links for a licensed component. */
public interface BrowserLinkBuilder {
  void showError(ActionComponent owner, long key);

  void showThrowable(ActionComponent owner, long key, AssetWriteException exception);

  List buildDetailLines(ActionComponent owner, AiTermsResult status, long key);

  DialogResult showOptionDialog(ActionComponent owner, boolean domain, boolean isPrivate, long key);

  boolean confirm(ActionComponent owner, boolean domain, long key, boolean isPrivate);

  void showMessage(long key, ActionComponent owner, boolean isPrivate, boolean isShared);

  String getNoticeText(long key, ActionComponent owner, boolean isPrivate);

  String getAppName(ActionComponent owner, long key, boolean isPrivate);

  String getCaption(ActionComponent owner, int keyHigh, int keyMid, short keyLow, boolean isPrivate);

  String getHelpText(ActionComponent owner, boolean isPrivate, long key);

  String getDetailText(long key, ActionComponent owner, boolean isPrivate);

  ErrorOwner getDelegate(long key);

  String getAppFullName(long key, ActionComponent owner);

  String getYesText(ActionComponent owner, long key);

  String getNoText(long key, ActionComponent owner);

  String getMessageFor(ActionComponent owner, int keyHigh, int keyMid, String value, short keyLow);

  String resolveString(long key, String str);
}
