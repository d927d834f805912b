package com.intellij.ide.license;

/** An action offered by a licence notification, reached by id only. */
interface NotificationActionSource {
}
