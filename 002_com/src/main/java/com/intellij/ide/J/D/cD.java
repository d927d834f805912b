package com.intellij.ide.J.D;

import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;

/** A notification shown by {@link cT}; found again by its type to be expired. */
public class cD extends Notification {
  public cD(long key, String title, String content, NotificationType type) {
    super(cD.class.getName(), title, content, type);
  }
}
