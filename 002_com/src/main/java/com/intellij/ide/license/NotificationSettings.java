package com.intellij.ide.license;

import java.util.Collection;

/** The settings of a licence notification: priority, target, texts and actions. */
interface NotificationSettings {
  int getPriority(long key);

  NotificationTarget getConstant(long key);

  String invokeStatic(long key);

  String getText(long key);

  Collection combine(long key);
}
