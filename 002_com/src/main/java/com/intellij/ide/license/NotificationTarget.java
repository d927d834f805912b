package com.intellij.ide.license;

/** Where a licence notification is shown, reached by id only. */
interface NotificationTarget {
}
