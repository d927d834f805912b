// Stand-in for the host platform's look-and-feel change listener and its topic.
package com.intellij.ide.ui

import com.intellij.util.messages.Topic

interface LafManager

fun interface LafManagerListener {
  fun lookAndFeelChanged(source: LafManager)

  companion object {
    @JvmField
    val TOPIC = Topic(LafManagerListener::class.java)
  }
}
