// Stand-in for the host platform's dialog panel: the panel the Kotlin UI DSL builds; it keeps the
// bindings that write the components' values back (apply) and the checks to run before that.
package com.intellij.openapi.ui

import java.awt.LayoutManager
import javax.swing.JComponent
import javax.swing.JPanel

class DialogPanel(layout: LayoutManager) : JPanel(layout) {
  internal val applyCallbacks = ArrayList<() -> Unit>()
  internal val validators = ArrayList<() -> ValidationInfo?>()

  fun apply() = applyCallbacks.forEach { it() }

  /** The failed checks; empty when all pass. */
  fun validateAll(): List<ValidationInfo> = validators.mapNotNull { it() }

  fun registerApply(callback: () -> Unit) {
    applyCallbacks.add(callback)
  }

  fun registerValidator(validator: () -> ValidationInfo?) {
    validators.add(validator)
  }
}

/** A failed check of user input, with the message to show (and the component it is about). */
class ValidationInfo @JvmOverloads constructor(val message: String, val component: JComponent? = null)
