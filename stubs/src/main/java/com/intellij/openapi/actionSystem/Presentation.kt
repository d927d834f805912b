// Stand-in for the host platform's presentation of an action: text, description, icon, enabled state
// and client properties, telling each change to its listeners.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.util.Key
import java.beans.PropertyChangeListener
import java.beans.PropertyChangeSupport
import javax.swing.Icon

class Presentation(text: String? = null) {
  private val changes = PropertyChangeSupport(this)
  private val clientProperties = HashMap<Key<*>, Any?>()

  var text: String? = text
    set(value) {
      val old = field
      field = value
      changes.firePropertyChange(PROP_TEXT, old, value)
    }

  var description: String? = null
    set(value) {
      val old = field
      field = value
      changes.firePropertyChange(PROP_DESCRIPTION, old, value)
    }

  var icon: Icon? = null
    set(value) {
      val old = field
      field = value
      changes.firePropertyChange(PROP_ICON, old, value)
    }

  var isEnabled: Boolean = true
    @JvmName("updateEnabled") set

  /** The same as setting [isEnabled] (Java-style callers call it by this name). */
  fun setEnabled(enabled: Boolean) {
    isEnabled = enabled
  }

  @Suppress("UNCHECKED_CAST")
  fun <T> getClientProperty(key: Key<T>): T? = clientProperties[key] as T?

  fun <T> putClientProperty(key: Key<T>, value: T?) {
    val old = clientProperties.put(key, value)
    changes.firePropertyChange(key.toString(), old, value)
  }

  fun addPropertyChangeListener(listener: PropertyChangeListener) = changes.addPropertyChangeListener(listener)

  /** Takes text, description, icon, enabled state and client properties of [other]. */
  @Suppress("UNCHECKED_CAST")
  fun copyFrom(other: Presentation) {
    text = other.text
    description = other.description
    icon = other.icon
    isEnabled = other.isEnabled
    other.clientProperties.forEach { (key, value) -> putClientProperty(key as Key<Any?>, value) }
  }

  fun clone(): Presentation = Presentation(text).also {
    it.description = description
    it.icon = icon
    it.isEnabled = isEnabled
    it.clientProperties.putAll(clientProperties)
  }

  companion object {
    const val PROP_TEXT = "text"
    const val PROP_DESCRIPTION = "description"
    const val PROP_ICON = "icon"
  }
}
