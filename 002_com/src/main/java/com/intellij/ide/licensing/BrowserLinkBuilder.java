/*
 * Maps the inherited com.intellij.ide.license.BrowserLinkBuilder members onto the licence-error
 * methods declared here. Each default method overrides one inherited member and calls one abstract
 * method of this interface with its arguments in the same order, returning that method's result,
 * so an implementer writes only the abstract methods. Several names occur on both sides with other
 * meanings, so the parameter list, not the name, decides which method runs.
 */
package com.intellij.ide.licensing;

import com.intellij.account.result.AiTermsResult;
import com.intellij.ide.consent.ErrorOwner;
import com.intellij.ide.license.AssetWriteException;

import java.util.List;

/**
 * Shows licence errors and builds their texts and links for a licensed component. The same role as
 * com.intellij.ide.license.BrowserLinkBuilder, whose members (same shapes, same order) are handed on here.
 */
public interface BrowserLinkBuilder extends com.intellij.ide.license.BrowserLinkBuilder {
  void showError(ActionComponent owner, long key);

  void showThrowable(ActionComponent owner, long key, AssetWriteException exception);

  /**
   * Returns a raw List, as the inherited getItems does, so element types are not checked at
   * compile time.
   */
  List buildDetailLines(ActionComponent owner, AiTermsResult status, long key);

  DialogResult showOptionDialog(ActionComponent owner, boolean domain, boolean isPrivate, long key);

  boolean confirm(ActionComponent owner, boolean domain, long key, boolean isPrivate);

  void showMessage(long key, ActionComponent owner, boolean isPrivate, boolean isShared);

  String getNoticeText(long key, ActionComponent owner, boolean isPrivate);

  String getAppName(ActionComponent owner, long key, boolean isPrivate);

  /**
   * Overloads the inherited getCaption(long, component); this five-argument form is what the
   * inherited getHelpText reaches.
   */
  String getCaption(ActionComponent owner, int keyHigh, int keyMid, short keyLow, boolean isPrivate);

  /**
   * Differs from the inherited five-argument getHelpText by its parameter list; getLabel is the
   * inherited member that reaches it.
   */
  String getHelpText(ActionComponent owner, boolean isPrivate, long key);

  String getDetailText(long key, ActionComponent owner, boolean isPrivate);

  ErrorOwner getDelegate(long key);

  String getAppFullName(long key, ActionComponent owner);

  String getYesText(ActionComponent owner, long key);

  String getNoText(long key, ActionComponent owner);

  String getMessageFor(ActionComponent owner, int keyHigh, int keyMid, String value, short keyLow);

  String resolveString(long key, String str);

  /**
   * The option dialog's result leaves as the inherited DialogResult type, which this package's
   * DialogResult extends.
   */
  @Override
  default com.intellij.ide.license.DialogResult createSession(com.intellij.ide.license.ActionComponent component, boolean flag, boolean flag2, long key) {
    return showOptionDialog(component, flag, flag2, key);
  }

  @Override
  default boolean isApplicable(com.intellij.ide.license.ActionComponent component, boolean flag, long key, boolean flag2) {
    return confirm(component, flag, key, flag2);
  }

  @Override
  default void applyChanges(long key, com.intellij.ide.license.ActionComponent component, boolean flag, boolean flag2) {
    showMessage(key, component, flag, flag2);
  }

  /**
   * Despite its name, reset only shows the component's error through showError.
   */
  @Override
  default void reset(com.intellij.ide.license.ActionComponent component, long key) {
    showError(component, key);
  }

  @Override
  default void bindModel(com.intellij.ide.license.ActionComponent component, long key, AssetWriteException exception) {
    showThrowable(component, key, exception);
  }

  @Override
  default List getItems(com.intellij.ide.license.ActionComponent component, com.intellij.account.terms.AiTermsResult status, long key) {
    return buildDetailLines(component, status, key);
  }

  @Override
  default String getTitle(long key, com.intellij.ide.license.ActionComponent component, boolean flag) {
    return getNoticeText(key, component, flag);
  }

  @Override
  default String getDescription(com.intellij.ide.license.ActionComponent component, long key, boolean flag) {
    return getAppName(component, key, flag);
  }

  /**
   * Name crossover: the inherited getHelpText answers with getCaption, its int, int, short triple
   * passed through unchanged.
   */
  @Override
  default String getHelpText(com.intellij.ide.license.ActionComponent component, int high, int middle, short low, boolean flag) {
    return getCaption(component, high, middle, low, flag);
  }

  /**
   * Resolves to the three-argument getHelpText declared here, not to the default five-argument
   * one, by its parameter list.
   */
  @Override
  default String getLabel(com.intellij.ide.license.ActionComponent component, boolean flag, long key) {
    return getHelpText(component, flag, key);
  }

  @Override
  default String getHint(long key, com.intellij.ide.license.ActionComponent component, boolean flag) {
    return getDetailText(key, component, flag);
  }

  @Override
  default ErrorOwner getPanel(long key) {
    return getDelegate(key);
  }

  @Override
  default String getFooter(long key, com.intellij.ide.license.ActionComponent component) {
    return getAppFullName(key, component);
  }

  @Override
  default String getTooltip(com.intellij.ide.license.ActionComponent component, long key) {
    return getYesText(component, key);
  }

  /**
   * The inherited getCaption answers with the no-button text, unlike the five-argument getCaption
   * declared here.
   */
  @Override
  default String getCaption(long key, com.intellij.ide.license.ActionComponent component) {
    return getNoText(key, component);
  }

  @Override
  default String formatMessage(com.intellij.ide.license.ActionComponent component, int high, int middle, String message, short low) {
    return getMessageFor(component, high, middle, message, low);
  }

  /**
   * Text lookup by key goes through resolveString.
   */
  @Override
  default String getMessageText(long key, String text) {
    return resolveString(key, text);
  }
}
