package com.intellij.remoteDev.util

/** The local user's settings for remote sessions: the name shown to the others. */
object LocalUserSettings {
  @Volatile
  var userName: String = System.getProperty("user.name")
}
