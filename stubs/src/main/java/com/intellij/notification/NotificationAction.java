// Stand-in for the host platform's NotificationAction: an action offered on a notification.
package com.intellij.notification;

public abstract class NotificationAction {
}
