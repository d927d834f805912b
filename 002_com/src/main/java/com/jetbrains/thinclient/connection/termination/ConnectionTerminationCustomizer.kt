/*
 * Registers an extension point for customizers whose suspending method yields the action to run at
 * thin-client connection termination, or null.
 */
package com.jetbrains.thinclient.connection.termination

import com.intellij.openapi.extensions.ExtensionPointName

internal interface ConnectionTerminationCustomizer {
  suspend fun getTerminationActionSuspending(): ThinClientConnectionTerminationAction?

  companion object {
    val EP_NAME: ExtensionPointName<ConnectionTerminationCustomizer> = ExtensionPointName.create<ConnectionTerminationCustomizer>("")
  }
}
