// Stand-in for the host platform's notifications: a notification of a group, shown by writing it to
// the log at the level of its type, with the actions added to it; an expired one is no longer listed.
package com.intellij.notification

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.project.Project

enum class NotificationType { INFORMATION, WARNING, ERROR }

open class Notification(val groupId: String, val title: String, val content: String, val type: NotificationType) {
  val actions: MutableList<NotificationAction> = mutableListOf()
  var isExpired: Boolean = false
    private set

  fun addAction(action: NotificationAction): Notification = apply { actions.add(action) }

  fun expire() {
    isExpired = true
  }

  fun notify(project: Project?) {
    val log = Logger.getInstance("#notification.$groupId")
    val text = "$title: $content"
    when (type) {
      NotificationType.INFORMATION -> log.info(text)
      NotificationType.WARNING -> log.warn(text)
      NotificationType.ERROR -> log.error(text)
    }
  }
}
