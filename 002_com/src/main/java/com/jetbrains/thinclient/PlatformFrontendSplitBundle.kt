package com.jetbrains.thinclient

import java.text.MessageFormat
import java.util.MissingResourceException
import java.util.ResourceBundle

/** The messages of the split-mode frontend, from `messages/PlatformFrontendSplitBundle`; a key without a text is its own message. */
object PlatformFrontendSplitBundle {
  private val bundle: ResourceBundle? by lazy {
    try {
      ResourceBundle.getBundle("messages.PlatformFrontendSplitBundle")
    }
    catch (e: MissingResourceException) {
      null
    }
  }

  @JvmStatic
  fun message(key: String, vararg params: Any?): String {
    val pattern = bundle?.takeIf { it.containsKey(key) }?.getString(key) ?: return key
    return if (params.isEmpty()) pattern else MessageFormat.format(pattern, *params)
  }
}
