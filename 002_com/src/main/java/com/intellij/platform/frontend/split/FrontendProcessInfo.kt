package com.intellij.platform.frontend.split

/** How this frontend process takes part in a session: as a guest joining someone's session, or as the owner's client. */
object FrontendProcessInfo {
  @Volatile
  var guest: Boolean = false

  fun isGuest(): Boolean = guest
}
