package com.intellij.platform.frontend.split.link

import com.intellij.openapi.application.ApplicationManager

/** The application service that opens connection flows; registered with its implementation. */
interface ConnectionFlowManager {
  companion object {
    fun getInstance(): ConnectionFlowManager = ApplicationManager.getApplication().getService(ConnectionFlowManager::class.java)
  }
}
