/*
 * Abstract base whose subclasses answer every listing query; it has no state or logic of its own,
 * so each lookup, item collection and entry creation is defined entirely by the subclass.
 */
package com.intellij.ide.license;

import com.intellij.ide.consent.PluginPage;
import com.intellij.ide.entitlement.Action2;
import com.intellij.ide.entitlement.ActionComponent;
import com.intellij.ide.entitlement.HandlerBase;

import java.util.Collection;

/** Base of the listing models bound to a plugin host and a key stroke: the entries they list, with their handlers. */
abstract class AbstractPluginGuard {
  /**
   * The host and key stroke are accepted but not stored here; a subclass that needs them must keep
   * its own copy.
   */
  AbstractPluginGuard(StringTable host, String keyStroke) {
  }

  abstract ActionComponent getOwner(int keyHigh, int keyMid, short keyLow);

  abstract PluginPage getSettings(long key);

  abstract ActionComponent findParent(long key);

  abstract Collection collectItems(long key);

  abstract Action2 createEntry(int keyHigh, ActionComponent location, int keyMid, short keyLow);

  abstract boolean hasItem(long key, ActionComponent entry);

  abstract Collection findChildren(ActionComponent entry, int keyHigh, int keyMid, short keyLow);

  abstract String describeItem(ActionComponent entry);

  abstract Action2 attachEntry(ActionComponent entry, HandlerBase group, long key);

  abstract void reattachEntries(long key, ActionComponent entry);

  abstract void runAsync(boolean doClick, long key);
}
