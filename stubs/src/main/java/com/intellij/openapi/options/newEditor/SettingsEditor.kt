// Stand-in for the host platform's Settings dialog editor: the pages in a list, the selected page's
// component beside it, and Apply/Reset buttons enabled while the page is modified.
package com.intellij.openapi.options.newEditor

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.options.Configurable
import java.awt.BorderLayout
import java.awt.FlowLayout
import javax.swing.JButton
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.JScrollPane

class SettingsEditor(private val configurables: List<Configurable>) : JPanel(BorderLayout()) {
  private val list = JList(configurables.map { it.displayName }.toTypedArray())
  private val content = JPanel(BorderLayout())
  private val components = HashMap<Configurable, JComponent?>()
  private val applyButton = JButton("Apply")
  private val resetButton = JButton("Reset")
  private var selected: Configurable? = null

  init {
    add(JScrollPane(list), BorderLayout.WEST)
    add(content, BorderLayout.CENTER)
    add(JPanel(FlowLayout(FlowLayout.RIGHT)).apply { add(resetButton); add(applyButton) }, BorderLayout.SOUTH)
    list.addListSelectionListener { configurables.getOrNull(list.selectedIndex)?.let { if (it !== selected) select(it) } }
    applyButton.addActionListener { selected?.apply(); updateButtons() }
    resetButton.addActionListener { selected?.reset(); updateButtons() }
    ApplicationManager.getApplication().messageBus.connect().subscribe(ExternalUpdateRequest.TOPIC, ExternalUpdateRequest {
      if (it === selected) updateButtons()
    })
  }

  /** Shows [configurable] (creating its component once). */
  fun select(configurable: Configurable) {
    selected = configurable
    val component = components.getOrPut(configurable) { configurable.createComponent() }
    content.removeAll()
    component?.let { content.add(it, BorderLayout.CENTER) }
    list.setSelectedIndex(configurables.indexOf(configurable))
    updateButtons()
    content.revalidate()
    content.repaint()
  }

  private fun updateButtons() {
    val modified = selected?.isModified == true
    applyButton.isEnabled = modified
    resetButton.isEnabled = modified
  }

  /** Lets every page free its component (the dialog closes). */
  fun disposeUIResources() = components.keys.forEach { it.disposeUIResources() }
}
