package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.openapi.components.service

/** The backend's side of the language split report, reached over the protocol (the connection registers it). */
interface RdLanguageSplitRpc {
  /** The backend's [RdLanguageSplitHelper] report for its plugin [backendPluginId]. */
  suspend fun getModulesInfo(backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo

  companion object {
    fun getInstance(): RdLanguageSplitRpc = service()
  }
}
