package com.intellij.ide.license;

import com.intellij.account.terms.AiTermsResult;
import com.intellij.ide.consent.AiTermsItem;

import java.util.List;

/**
 * Licence error texts, links and dialogs for a licensed component, under the member names that
 * ReflectiveMessageDelegate uses; com.intellij.ide.licensing.BrowserLinkBuilder is the same role under
 * other names and hands each of these members on to its own.
 */
public interface BrowserLinkBuilder {
  DialogResult createSession(ActionComponent component, boolean flag, boolean flag2, long key);

  boolean isApplicable(ActionComponent component, boolean flag, long key, boolean flag2);

  void applyChanges(long key, ActionComponent component, boolean flag, boolean flag2);

  void reset(ActionComponent component, long key);

  void bindModel(ActionComponent component, long key, AssetWriteException componentContext);

  List getItems(ActionComponent component, AiTermsResult service, long key);

  String getTitle(long key, ActionComponent component, boolean flag);

  String getDescription(ActionComponent component, long key, boolean flag);

  String getHelpText(ActionComponent component, int high, int middle, short low, boolean flag);

  String getLabel(ActionComponent component, boolean flag, long key);

  String getHint(long key, ActionComponent component, boolean flag);

  AiTermsItem getPanel(long key);

  String getFooter(long key, ActionComponent component);

  String getTooltip(ActionComponent component, long key);

  String getCaption(long key, ActionComponent component);

  String formatMessage(ActionComponent component, int high, int middle, String message, short low);

  String getMessageText(long key, String text);
}
