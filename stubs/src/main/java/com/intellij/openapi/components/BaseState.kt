// Stand-in for the host platform's base of persisted settings states: properties declared by delegates
// that hold their value and count modifications.
package com.intellij.openapi.components

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class BaseState {
  @Volatile
  var modificationCount: Long = 0
    private set

  protected fun string(defaultValue: String? = null): ReadWriteProperty<BaseState, String?> =
    object : ReadWriteProperty<BaseState, String?> {
      private var value = defaultValue

      override fun getValue(thisRef: BaseState, property: KProperty<*>): String? = value

      override fun setValue(thisRef: BaseState, property: KProperty<*>, value: String?) {
        if (this.value != value) {
          this.value = value
          thisRef.modificationCount++
        }
      }
    }
}
