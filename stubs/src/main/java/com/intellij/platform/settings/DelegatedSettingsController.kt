// Stand-in for the host platform's settings controller extension, to which the settings store delegates.
package com.intellij.platform.settings

interface DelegatedSettingsController
