/*
 * Wraps a remote settings page so that it can take child pages. The children are kept in a list
 * and returned as the composite's configurables, while identity, UI, apply and reset calls all go
 * to the wrapped page.
 */
package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import javax.swing.JComponent

/** A remote settings page with the child pages added under it; the page itself does the rest. */
class ThinClientCompositeConfigurableWrapper(
  private val configurable: ThinClientRemoteConfigurable,
  child: Configurable,
) : HierarchicalConfigurable, SearchableConfigurable, Configurable.Composite {
  /**
   * Starts with the child given at construction; children keep the order in which they were added.
   */
  private val children = mutableListOf(child)

  override fun getConfigurables(): Array<Configurable> = children.toTypedArray()

  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    // A null child is ignored; returns this so calls can be chained.
    configurable?.let(children::add)
    return this
  }

  override fun getParentId(): String? = configurable.parentId

  override fun getId(): String = configurable.id

  override fun getDisplayName(): String = configurable.displayName

  override fun createComponent(): JComponent? = configurable.createComponent()

  override fun isModified(): Boolean = configurable.isModified()

  override fun apply() = configurable.apply()

  override fun reset() = configurable.reset()

  override fun disposeUIResources() = configurable.disposeUIResources()
}
