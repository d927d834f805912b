// Stand-in for the host platform's Kotlin UI DSL: `panel { row { ... } }` builds a plain Swing
// DialogPanel, one row under the other, the cells of a row left to right; bindings put a property's
// value into the component now and write the component's value back on DialogPanel.apply().
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.ui.ValidationInfo
import java.awt.Color
import java.awt.Cursor
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import java.awt.event.ActionEvent
import java.awt.event.ItemListener
import javax.swing.ButtonGroup
import javax.swing.Icon
import javax.swing.JButton
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JRadioButton
import javax.swing.JToggleButton
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener
import javax.swing.text.JTextComponent
import kotlin.reflect.KMutableProperty0

enum class AlignX { LEFT, FILL }

enum class RightGap { SMALL }

enum class TopGap { SMALL }

/**
 * These gaps are used as raw pixels here; the platform's layout scales them to the screen's scale.
 */
open class IntelliJSpacingConfiguration {
  open val horizontalSmallGap: Int = 6
  open val horizontalDefaultGap: Int = 16
  open val verticalSmallGap: Int = 6
  open val horizontalIndent: Int = 20
}

interface MutableProperty<T> {
  fun get(): T
  fun set(value: T)
}

fun panel(init: Panel.() -> Unit): DialogPanel {
  val dialogPanel = DialogPanel(GridBagLayout())
  Panel(dialogPanel, dialogPanel, IntelliJSpacingConfiguration(), null).init()
  return dialogPanel
}

open class Panel internal constructor(
  internal val dialogPanel: DialogPanel,
  private val container: JPanel,
  internal var spacing: IntelliJSpacingConfiguration,
  internal val buttonsGroup: ButtonsGroup?,
) {
  private var rows = 0

  /**
   * A label here is just the row's first cell; the platform puts row labels in a column of their
   * own, aligned across rows.
   */
  fun row(label: String? = null, init: Row.() -> Unit): Row {
    val row = Row(this)
    if (label != null) row.label(label)
    row.init()
    row.finish()
    container.add(row.component, rowConstraints(spacing.verticalSmallGap))
    return row
  }

  fun panel(init: Panel.() -> Unit): Panel = nested(buttonsGroup, init)

  fun buttonsGroup(title: String? = null, init: Panel.() -> Unit): ButtonsGroup {
    val group = ButtonsGroup(dialogPanel)
    if (!title.isNullOrEmpty()) row { label(title) }
    nested(group, init)
    return group
  }

  fun customizeSpacingConfiguration(spacingConfiguration: IntelliJSpacingConfiguration, init: Panel.() -> Unit) {
    val saved = spacing
    spacing = spacingConfiguration
    try {
      init()
    }
    finally {
      spacing = saved
    }
  }

  private fun nested(group: ButtonsGroup?, init: Panel.() -> Unit): Panel {
    val inner = JPanel(GridBagLayout())
    val panel = Panel(dialogPanel, inner, spacing, group)
    panel.init()
    container.add(inner, rowConstraints(0))
    return panel
  }

  internal fun rowConstraints(top: Int) = GridBagConstraints().apply {
    gridx = 0
    gridy = rows++
    weightx = 1.0
    fill = GridBagConstraints.HORIZONTAL
    anchor = GridBagConstraints.WEST
    insets = Insets(top, 0, 0, 0)
  }

  internal fun topGap(row: Row, gap: TopGap) {
    val layout = container.layout as GridBagLayout
    val constraints = layout.getConstraints(row.component)
    constraints.insets = Insets(constraints.insets.top + if (gap == TopGap.SMALL) spacing.verticalSmallGap * 2 else 0, 0, 0, 0)
    layout.setConstraints(row.component, constraints)
  }
}

class ButtonsGroup internal constructor(internal val dialogPanel: DialogPanel) {
  internal val group = ButtonGroup()
  internal val values = LinkedHashMap<JRadioButton, Any?>()
}

/** Selects the radio button whose value [property] holds; apply stores the selected button's value. */
fun <T> ButtonsGroup.bind(property: KMutableProperty0<T>): ButtonsGroup {
  values.entries.firstOrNull { it.value == property.get() }?.key?.isSelected = true
  // Only an apply callback is registered, as in every binding here; the platform's bindings also
  // register reset and modified checks.
  dialogPanel.registerApply {
    @Suppress("UNCHECKED_CAST")
    values.entries.firstOrNull { it.key.isSelected }?.let { property.set(it.value as T) }
  }
  return this
}

class Row internal constructor(private val panel: Panel) {
  internal val component = JPanel(GridBagLayout())
  private val cells = ArrayList<Cell<*>>()

  fun label(text: String): Cell<JLabel> = cell(JLabel(text))

  /**
   * A plain grey label; the platform's comment is an HTML label that can wrap long text.
   */
  fun comment(text: String): Cell<JLabel> = cell(JLabel(text).apply {
    foreground = Color.GRAY
    font = font.deriveFont(font.size2D - 1f)
  })

  fun icon(icon: Icon): Cell<JLabel> = cell(JLabel(icon))

  fun radioButton(text: String, value: Any? = null): Cell<JRadioButton> {
    val button = JRadioButton(text)
    panel.buttonsGroup?.let {
      it.group.add(button)
      it.values[button] = value
    }
    return cell(button)
  }

  fun textFieldWithBrowseButton(browseDialogTitle: String? = null): Cell<TextFieldWithBrowseButton> =
    cell(TextFieldWithBrowseButton(browseDialogTitle))

  fun <T> comboBox(items: Collection<T>): Cell<JComboBox<T>> = cell(JComboBox(java.util.Vector(items)))

  /**
   * A flat JButton here; the platform's link is an ActionLink.
   */
  fun link(text: String, action: (ActionEvent) -> Unit): Cell<JButton> = cell(JButton(text).apply {
    isBorderPainted = false
    isContentAreaFilled = false
    foreground = Color(0x2470B3)
    cursor = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)
    addActionListener(action)
  })

  fun topGap(gap: TopGap): Row {
    panel.topGap(this, gap)
    return this
  }

  private fun <T : JComponent> cell(component: T): Cell<T> {
    val cell = Cell(component, this, panel.dialogPanel, GridBagConstraints().apply {
      gridx = cells.size
      anchor = GridBagConstraints.WEST
      insets = Insets(0, 0, 0, panel.spacing.horizontalDefaultGap)
    })
    cells.add(cell)
    this.component.add(component, cell.constraints)
    return cell
  }

  internal fun update(cell: Cell<*>) = (component.layout as GridBagLayout).setConstraints(cell.component, cell.constraints)

  internal fun smallGap() = panel.spacing.horizontalSmallGap

  internal fun finish() {
    if (cells.none { it.constraints.fill == GridBagConstraints.HORIZONTAL }) {
      component.add(JPanel().apply { isOpaque = false }, GridBagConstraints().apply {
        gridx = cells.size
        weightx = 1.0
      })
    }
  }
}

class Cell<out T : JComponent> internal constructor(
  val component: T,
  private val row: Row,
  internal val dialogPanel: DialogPanel,
  internal val constraints: GridBagConstraints,
) {
  fun align(align: AlignX): Cell<T> {
    if (align == AlignX.FILL) {
      constraints.fill = GridBagConstraints.HORIZONTAL
      constraints.weightx = 1.0
    }
    row.update(this)
    return this
  }

  fun gap(gap: RightGap): Cell<T> {
    constraints.insets = Insets(0, 0, 0, row.smallGap())
    row.update(this)
    return this
  }

  fun applyToComponent(task: T.() -> Unit): Cell<T> {
    component.task()
    return this
  }

  /** Calls [listener] whenever the user changes the component's value. */
  fun onChanged(listener: (T) -> Unit): Cell<T> {
    val text = (component as? TextFieldWithBrowseButton)?.textField ?: component as? JTextComponent
    if (text != null) {
      text.document.addDocumentListener(object : DocumentListener {
        override fun insertUpdate(e: DocumentEvent) = listener(component)
        override fun removeUpdate(e: DocumentEvent) = listener(component)
        override fun changedUpdate(e: DocumentEvent) = listener(component)
      })
    }
    else {
      val itemListener = ItemListener { listener(component) }
      (component as? JToggleButton)?.addItemListener(itemListener)
      (component as? JComboBox<*>)?.addItemListener(itemListener)
    }
    return this
  }

  /** Checks the component before apply: a non-null result stops it. */
  fun validationOnApply(validation: (T) -> ValidationInfo?): Cell<T> {
    dialogPanel.registerValidator { validation(component) }
    return this
  }
}

fun <T : JToggleButton> Cell<T>.selected(value: Boolean): Cell<T> {
  component.isSelected = value
  return this
}

fun <T : TextFieldWithBrowseButton> Cell<T>.bindText(property: KMutableProperty0<String>): Cell<T> {
  component.text = property.get()
  // Only an apply callback is registered; the platform's bindings also take part in reset and in
  // the modified check.
  dialogPanel.registerApply { property.set(component.text) }
  return this
}

fun <T, C : JComboBox<T>> Cell<C>.bindItem(property: MutableProperty<T?>): Cell<C> {
  component.selectedItem = property.get()
  dialogPanel.registerApply {
    @Suppress("UNCHECKED_CAST")
    property.set(component.selectedItem as T?)
  }
  return this
}

/** The property as one that takes null, which leaves the value as it is. */
fun <T : Any> KMutableProperty0<T>.toNullableProperty(): MutableProperty<T?> = object : MutableProperty<T?> {
  override fun get(): T? = this@toNullableProperty.get()
  override fun set(value: T?) {
    if (value != null) this@toNullableProperty.set(value)
  }
}
