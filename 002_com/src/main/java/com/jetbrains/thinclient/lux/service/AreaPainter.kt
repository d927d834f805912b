/*
 * Collects the on-screen regions of two kinds of controls into two areas in drawComponent's
 * coordinates and fills each with its own translucent colour from the registry. The first kind is
 * components carrying a certain client property or being BeControlsAccessibleJPanel; the second is
 * LuxFrontendPanel. Callers pass components one at a time to handleComponent with their ancestor
 * chain, then call paint once. Because adds and subtracts on the areas run in call order, a region
 * subtracted early can be re-added by a later component. Trees, tables and lists outside both
 * kinds are probed through their cell renderers, and registry keys and the property key come from
 * decryptString.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.SwingUtilities

/**
 * Holds the target Graphics2D and the component whose coordinate space all collected rectangles
 * are converted into.
 */
internal class AreaPainter(
  val drawComponent: Component,
  val g: Graphics2D,
) {
  /**
   * Both areas only grow or shrink through the handle methods; nothing in this class clears them.
   */
  private val beControlShape = Area()
  private val luxControlShape = Area()
  /**
   * Outlines of Lux panels that sit inside a Be control, stroked in paint with the opaque Be
   * colour.
   */
  private val beControlLine = GeneralPath()

  /**
   * Classifies one component by its own kind and by the kind of the first marked entry in parents,
   * then adds or subtracts its visible rectangle.
   */
  fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
    // The first element of parents is skipped, so the search starts after it; parent is null when
    // no later entry is either kind.
    val parent = parents.skip(1).find { isLuxControl(it) || isBeControl(it) }
    
    
    val isBe = isBeControl(component)
    val isLux = isLuxControl(component)

    val isBeParent = isBeControl(parent)
    val isLuxParent = isLuxControl(parent)

    // A control whose found ancestor has the same kind adds nothing, so such a nested control
    // never widens its kind's area.
    if (isBe && isBeParent) return
    if (isLux && isLuxParent) return

    // A Be control inside a Lux panel is cut out of the Lux area so that its rectangle is painted
    // only in the Be colour.
    if (isBe) {
      val bounds = visibleBounds(component, drawComponent)
      beControlShape.add(Area(bounds))
      if (isLuxParent) {
        luxControlShape.subtract(Area(bounds))
      }
    }
    else if (isLux) {
      // The reverse case: a Lux panel inside a Be control is removed from the Be area and also
      // recorded as an outline.
      val bounds = visibleBounds(component, drawComponent)
      luxControlShape.add(Area(bounds))
      if (isBeParent) {
        beControlLine.append(bounds, false)
        beControlShape.subtract(Area(bounds))
      }
    }
    else if (isLuxParent) {
      val bounds = visibleBounds(component, drawComponent)
      luxControlShape.subtract(Area(bounds))
      beControlShape.subtract(Area(bounds))
    }
    else if (!isBeParent) {
      handleRenderersIfNeeded(component)
    }
  }

  /**
   * Builds each cell's renderer as an unselected, unfocused cell, gives it the cell's bounds and
   * passes it to handleRenderer. In precise mode every cell is visited; otherwise only the first
   * row (tree, table) or first element (list) is.
   */
  fun handleRenderersIfNeeded(component: JComponent) {
    // The key is resolved and the flag read on every call, so a registry change takes effect on
    // the next component.
    val maybePrecise = Registry.get(decryptString(-64093230 - 14219, 64093230 + 6914, 46183847440859L.toInt()))
    val preciseHighlighting = maybePrecise.asBoolean()

    when (component) {
      is JTree -> {
        // An empty tree gives zero rows and adds nothing.
        val rows = component.rowCount
        (0 until rows).forEach { row ->
          val path = component.getPathForRow(row)
          val nodeValue = path.lastPathComponent
          // The renderer is asked for a leaf row that is neither selected, expanded nor focused.
          val renderer = component.cellRenderer.getTreeCellRendererComponent(
            component,
            nodeValue,
            false,
            false,
            true,
            row,
            false
          )
          renderer.bounds = component.getRowBounds(row)
          handleRenderer(component, renderer, nodeValue, preciseHighlighting)
          // A return, not a break, so in non-precise mode only row 0 is sent to handleRenderer.
          if (!preciseHighlighting) return
        }
      }
      is JTable -> {
        val rows = component.rowCount
        // For a 3×4 table, precise mode makes 12 renderer calls; otherwise the return after row 0
        // leaves 4.
        for (row in 0 until rows) {
          val columns = component.columnCount
          for (column in 0 until columns) {
            val nodeValue = component.getValueAt(row, column)
            val renderer = component.getCellRenderer(row, column).getTableCellRendererComponent(
              component,
              nodeValue,
              false,
              false,
              row,
              column
            )
            renderer.bounds = component.getCellRect(row, column, false)
            handleRenderer(component, renderer, nodeValue, preciseHighlighting)
          }
          if (!preciseHighlighting) return
        }
      }
      is JList<*> -> {
        val list = component as JList<Any>
        val size = list.model.size
        // Element bounds are taken from getCellBounds(i, i), the rectangle of that one element.
        for (i in 0 until size) {
          val value = list.model.getElementAt(i)
          val elementComponent = list.cellRenderer.getListCellRendererComponent(
            list,
            value,
            i,
            false,
            false
          )
          elementComponent.bounds = list.getCellBounds(i, i)
          handleRenderer(component, elementComponent, value, preciseHighlighting)
          if (!preciseHighlighting) break
        }
      }
    }
  }

  /**
   * Finds the visible marked controls in the renderer's subtree and adds their rectangles, either
   * one by one in precise mode or as the whole component's visible rectangle.
   */
  fun handleRenderer(component: JComponent, rendererComponent: Component, nodeValue: Any?, preciseHighlighting: Boolean) {
    // The traversal is lazy and starts at the renderer, so the renderer itself can be a marked
    // control.
    val controls = UIUtil.uiTraverser(rendererComponent)
      .preOrderDfsTraversal()
      .filter { it.isVisible }
      .filter { isLuxControl(it) || isBeControl(it) }

    // A cell whose value is a BeControl always takes the whole-component branch below, even in
    // precise mode.
    if (preciseHighlighting && !isBeControlData(nodeValue)) {
      // The renderer is not in a visible hierarchy, so its children get bounds only after this
      // layout pass.
      UIUtil.layoutRecursively(rendererComponent)
      val bounds = rendererComponent.bounds
      val visibleRect = component.visibleRect
      val visibleElementBounds = bounds.intersection(visibleRect)
      // Cells scrolled out of the component's visible rectangle contribute nothing.
      if (visibleElementBounds.isEmpty) return
      controls.forEach { control ->
        val shape = when {
          isBeControl(control) -> beControlShape
          isLuxControl(control) -> luxControlShape
          else -> return@forEach
        }
        // Clipping to the renderer's own size drops any part of a control that spills past the
        // cell.
        val controlBounds = SwingUtilities.convertRectangle(control, control.bounds, rendererComponent).intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))
        if (controlBounds.isEmpty) return@forEach

        // from renderer coordinates to the component's coordinates
        controlBounds.x += rendererComponent.x
        controlBounds.y += rendererComponent.y

        // Example: renderer at (0, 40) sized 200×20 and a control at (10, 2, 50, 16) give (10, 42,
        // 50, 16) in the component before this conversion.
        val localBounds = SwingUtilities.convertRectangle(component, controlBounds, drawComponent)
        shape.add(Area(localBounds))
      }
    }
    else {
      // Here the whole visible rectangle of the tree, table or list is coloured rather than single
      // cells.
      val visibleBounds = visibleBounds(component, drawComponent)
      // Only the first marked control found decides the colour for the whole component.
      val control = controls.first()
      when {
        isBeControl(control) || isBeControlData(nodeValue) -> beControlShape.add(Area(visibleBounds))
        isLuxControl(control) -> luxControlShape.add(Area(visibleBounds))
      }
    }
  }

  /**
   * Takes the part of component shown in its viewport and expresses it in drawComponent's
   * coordinates.
   */
  private fun visibleBounds(component: JComponent, drawComponent: Component): Rectangle {
    val visibleRect = component.visibleRect
    return SwingUtilities.convertRectangle(component, visibleRect, drawComponent)
  }

  /**
   * Each colour is read from a pair of registry values, colour and alpha. The Be area is filled
   * after the Lux area, so it lies on top where the two overlap.
   */
  fun paint() {
    val luxColor = getColor(
      Registry.get(decryptString(833998410 + 18379, 833998410 + 40181, 51929615559556L.toInt())),
      Registry.get(decryptString(833998410 + 18380, 833998410 + 23175, 51929615559556L.toInt()))
    )
    val beColor = getColor(
      Registry.get(decryptString(833998410 + 18381, 833998410 + 21322, 51929615559556L.toInt())),
      Registry.get(decryptString(833998410 + 18374, -833998410 - 17695, 51929615559556L.toInt()))
    )
    
    if (!luxControlShape.isEmpty) {
      g.color = luxColor
      g.fill(luxControlShape)
    }
    if (!beControlShape.isEmpty) {
      g.color = beColor
      g.fill(beControlShape)
    }
    // outlines are drawn opaque
    g.color = UIUtil.toAlpha(beColor, 255)
    g.draw(beControlLine)
  }

  /**
   * A null component is neither kind; the client property key is resolved through decryptString on
   * each check.
   */
  private fun isBeControl(component: Component?): Boolean {
    return component is JComponent && component.getClientProperty(decryptString(-1105575450 - 29602, 1105575450 + 28216, 137568908096465L.toInt())) != null
           || component is BeControlsAccessibleJPanel
  }

  private fun isLuxControl(component: Component?): Boolean {
    return component is LuxFrontendPanel
  }

  /**
   * Checks a cell's data value rather than a component.
   */
  private fun isBeControlData(data: Any?): Boolean {
    return data is BeControl
  }

  /**
   * Falls back to JBColor.MAGENTA when the colour value gives null, then applies the integer alpha
   * from the second registry value.
   */
  private fun getColor(color: RegistryValue, alpha: RegistryValue): Color {
    val baseColor = color.asColor(JBColor.MAGENTA)!!
    return UIUtil.toAlpha(baseColor, alpha.asInteger())
  }

  private companion object {
    /**
     * encryptedStrings holds the 15 packed entries; decryptedStrings caches each decoded entry at
     * the same index, filled on first use.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    /**
     * The second block is written starting at the count returned by the first, so the two blocks
     * fill one array in sequence.
     */
    init {
      val strings = arrayOfNulls<String>(15)
      // two packed blocks; every entry after the first one of a block is prefixed by its length
      val count = unpackStrings("", '\r'.code, 94, strings, 0)
      unpackStrings("", 17, 116, strings, count)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(15)
    }

    /**
     * Reads an entry of the given length, XORs every char with key combined with a seven-position
     * cycle from charKey, stores it interned, then reads the next length from the char after it.
     * Returns the index after the last entry written.
     */
    fun unpackStrings(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        var i = 0
        do {
          // The per-char mask repeats every 7 positions because of i % 7.
          chars[i] = (chars[i].code xor (key xor charKey(i % 7))).toChar()
          i++
        } while (i < chars.size)
        target[count++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) return count
        // The length prefix is taken as a raw char code and is not XORed.
        length = packed[offset].code
        offset++
      }
    }

    /**
     * Positions 0–5 have their own values and position 6 falls to the else branch.
     */
    fun charKey(position: Int): Int {
      return when (position) {
        0 -> 101
        1 -> 36
        2 -> 62
        3 -> 88
        4 -> 121
        5 -> 27
        else -> 120
      }
    }

    /**
     * Decodes and caches one entry; indexPart, keyPart and seed are only combined by XOR, so the
     * same triple always yields the same index and keys.
     */
    fun decryptString(indexPart: Int, keyPart: Int, seed: Int): String {
      // Only the low 16 bits are kept for the array index.
      val index = (indexPart xor seed xor 0xfffffd98.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The first stored char's low byte picks an offset that is subtracted from both starting
        // keys.
        val shift = keyOffset(chars[0].code and 0xff)
        val mixed = keyPart xor seed
        // Even positions start from the low byte of mixed and odd positions from the next byte; a
        // negative result wraps into 0..255, e.g. 5 − 10 = −5 becomes 251.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Shifting right by 3 and left by 5 within 8 bits rotates the key right by 3 (1
            // becomes 32) before it is mixed with the char just decoded.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Later calls with the same index return this cached string without decoding again.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }

    /**
     * Maps a byte value to the offset used for both starting keys; any value outside 0..254 gets
     * 141 from the else branch.
     */
    fun keyOffset(value: Int): Int {
      return when (value) {
        0 -> 42
        1 -> 109
        2 -> 233
        3 -> 231
        4 -> 124
        5 -> 174
        6 -> 0
        7 -> 227
        8 -> 253
        9 -> 1
        10 -> 202
        11 -> 112
        12 -> 190
        13 -> 134
        14 -> 75
        15 -> 84
        16 -> 114
        17 -> 140
        18 -> 2
        19 -> 181
        20 -> 194
        21 -> 59
        22 -> 162
        23 -> 139
        24 -> 187
        25 -> 104
        26 -> 164
        27 -> 201
        28 -> 105
        29 -> 3
        30 -> 228
        31 -> 155
        32 -> 197
        33 -> 37
        34 -> 246
        35 -> 153
        36 -> 191
        37 -> 36
        38 -> 90
        39 -> 40
        40 -> 54
        41 -> 76
        42 -> 175
        43 -> 101
        44 -> 143
        45 -> 15
        46 -> 52
        47 -> 146
        48 -> 110
        49 -> 238
        50 -> 232
        51 -> 216
        52 -> 43
        53 -> 50
        54 -> 121
        55 -> 207
        56 -> 248
        57 -> 81
        58 -> 103
        59 -> 145
        60 -> 210
        61 -> 6
        62 -> 88
        63 -> 118
        64 -> 237
        65 -> 131
        66 -> 123
        67 -> 204
        68 -> 53
        69 -> 34
        70 -> 16
        71 -> 219
        72 -> 250
        73 -> 255
        74 -> 14
        75 -> 241
        76 -> 57
        77 -> 117
        78 -> 51
        79 -> 122
        80 -> 206
        81 -> 152
        82 -> 186
        83 -> 7
        84 -> 66
        85 -> 167
        86 -> 203
        87 -> 188
        88 -> 44
        89 -> 168
        90 -> 220
        91 -> 128
        92 -> 189
        93 -> 116
        94 -> 182
        95 -> 170
        96 -> 8
        97 -> 92
        98 -> 95
        99 -> 132
        100 -> 102
        101 -> 212
        102 -> 9
        103 -> 159
        104 -> 199
        105 -> 85
        106 -> 158
        107 -> 252
        108 -> 217
        109 -> 78
        110 -> 176
        111 -> 41
        112 -> 70
        113 -> 26
        114 -> 198
        115 -> 230
        116 -> 74
        117 -> 33
        118 -> 61
        119 -> 169
        120 -> 46
        121 -> 115
        122 -> 93
        123 -> 31
        124 -> 244
        125 -> 125
        126 -> 243
        127 -> 179
        128 -> 161
        129 -> 180
        130 -> 154
        131 -> 35
        132 -> 133
        133 -> 147
        134 -> 89
        135 -> 106
        136 -> 113
        137 -> 25
        138 -> 209
        139 -> 48
        140 -> 151
        141 -> 247
        142 -> 129
        143 -> 23
        144 -> 55
        145 -> 127
        146 -> 30
        147 -> 240
        148 -> 65
        149 -> 163
        150 -> 100
        151 -> 213
        152 -> 77
        153 -> 12
        154 -> 19
        155 -> 185
        156 -> 63
        157 -> 177
        158 -> 215
        159 -> 21
        160 -> 97
        161 -> 91
        162 -> 56
        163 -> 17
        164 -> 10
        165 -> 251
        166 -> 73
        167 -> 239
        168 -> 137
        169 -> 136
        170 -> 144
        171 -> 171
        172 -> 150
        173 -> 235
        174 -> 236
        175 -> 47
        176 -> 156
        177 -> 99
        178 -> 67
        179 -> 87
        180 -> 196
        181 -> 249
        182 -> 68
        183 -> 173
        184 -> 205
        185 -> 111
        186 -> 32
        187 -> 126
        188 -> 200
        189 -> 149
        190 -> 184
        191 -> 71
        192 -> 225
        193 -> 24
        194 -> 5
        195 -> 254
        196 -> 148
        197 -> 165
        198 -> 45
        199 -> 142
        200 -> 157
        201 -> 29
        202 -> 178
        203 -> 28
        204 -> 98
        205 -> 166
        206 -> 245
        207 -> 62
        208 -> 22
        209 -> 242
        210 -> 72
        211 -> 94
        212 -> 83
        213 -> 195
        214 -> 49
        215 -> 20
        216 -> 86
        217 -> 13
        218 -> 38
        219 -> 4
        220 -> 64
        221 -> 69
        222 -> 96
        223 -> 214
        224 -> 218
        225 -> 229
        226 -> 60
        227 -> 130
        228 -> 172
        229 -> 192
        230 -> 221
        231 -> 222
        232 -> 138
        233 -> 223
        234 -> 208
        235 -> 135
        236 -> 183
        237 -> 79
        238 -> 211
        239 -> 224
        240 -> 226
        241 -> 27
        242 -> 11
        243 -> 234
        244 -> 82
        245 -> 58
        246 -> 119
        247 -> 120
        248 -> 107
        249 -> 18
        250 -> 108
        251 -> 193
        252 -> 160
        253 -> 39
        254 -> 80
        else -> 141
      }
    }
  }
}
