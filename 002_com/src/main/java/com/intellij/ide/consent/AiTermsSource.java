package com.intellij.ide.consent;

import com.intellij.ide.entitlement.Action2;
import com.intellij.ide.entitlement.ActionComponent;
import com.intellij.ide.entitlement.HandlerBase;

import java.util.Collection;

/** The source of the entries a licence or terms page lists, with their handlers. */
public interface AiTermsSource {
  ActionComponent getOwner(int keyHigh, int keyMid, short keyLow);

  PluginPage getSettings(long key);

  ActionComponent findParent(long key);

  Collection collectItems(long key);

  Action2 createEntry(int keyHigh, ActionComponent location, int keyMid, short keyLow);

  boolean hasItem(long key, ActionComponent entry);

  Collection findChildren(ActionComponent entry, int keyHigh, int keyMid, short keyLow);

  String describeItem(ActionComponent entry);

  Action2 attachEntry(ActionComponent entry, HandlerBase group, long key);

  void reattachEntries(long key, ActionComponent entry);

  void runAsync(boolean doClick, long key);
}
