// Stand-in for the host platform's Notifications.Bus: shows a notification (written to the log) and
// keeps it with the NotificationsManager until it is expired.
package com.intellij.notification;

public interface Notifications {
  final class Bus {
    private Bus() {
    }

    public static void notify(Notification notification) {
      NotificationsManager.getNotificationsManager().add(notification);
      notification.notify(null);
    }
  }
}
