package com.jetbrains.thinclient.options

import javax.swing.JComponent

/**
 * The Swing components of remote settings pages kept while other pages are shown, most recent
 * first. A component pushed out of the cache is handed to the callback it was put with, so its
 * page can free it.
 */
class DirectTransferComponentsCache(private val capacity: Int) {
  private val components = LinkedHashMap<JComponent, () -> Unit>()

  fun putAsFirst(component: JComponent, onEvicted: () -> Unit) {
    val evicted = ArrayList<() -> Unit>()
    synchronized(components) {
      components.remove(component)
      val rest = LinkedHashMap(components)
      components.clear()
      components[component] = onEvicted
      components.putAll(rest)
      while (components.size > capacity) {
        val last = components.keys.last()
        evicted += components.remove(last)!!
      }
    }
    evicted.forEach { it() }
  }

  fun remove(component: JComponent) {
    synchronized(components) { components.remove(component) }
  }

  operator fun contains(component: JComponent): Boolean = synchronized(components) { component in components }
}
