/*
 * Builds a dialog that asks the user how to answer an SSH authentication request from another
 * process. It shows the requester's pid and executable and offers a choice between local-agent
 * forwarding and a specific key file. It also offers an access type from ProvideAccessType and, on
 * demand, the process tree or full command line. Every choice is bound to a property of the given
 * AuthDialogState, but reaches that state only when applyChangesToState runs DialogPanel.apply.
 * The shared commandLineVisible flag drives both the toggle link's caption and the command-line
 * pane, and every visible text comes from PlatformFrontendSplitBundle with keys produced by the
 * companion's decryptString.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.icons.AllIcons
import com.intellij.openapi.application.EDT
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.JBTextField
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.IntelliJSpacingConfiguration
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.TopGap
import com.intellij.ui.dsl.builder.bind
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.builder.selected
import com.intellij.ui.dsl.builder.toNullableProperty
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.awt.BorderLayout
import java.awt.Dimension
import java.nio.file.Files
import java.nio.file.Path

import javax.swing.JPanel
import javax.swing.JTextArea
import javax.swing.ScrollPaneConstants
import javax.swing.SwingUtilities

/**
 * DialogBuilder whose center is the panel built in init; coroutineScope is used only for the
 * background lookup of the auto-detected key path.
 */
internal class SshAuthRequestDialog(
  private val coroutineScope: CoroutineScope,
  private val authDialogState: AuthDialogState,
  requesterProcess: SshRequesterProcessInfo
) : DialogBuilder() {
  /**
   * Starts false, so the command-line pane is hidden when the dialog is built; the link flips it
   * and two listeners observe it.
   */
  private val commandLineVisible = AtomicProperty(false)
  /**
   * The UI DSL panel that carries all bindings, kept so applyChangesToState can push its values
   * into authDialogState.
   */
  private val dialogPanel: DialogPanel

  init {
    // The outer BorderLayout panel is what gets displayed, while the inner DialogPanel is returned
    // separately because only it holds the bindings.
    val (centerPanel, dialogPanel) = createAuthRequestPanel(authDialogState, requesterProcess)
    this.dialogPanel = dialogPanel
    setCenterPanel(centerPanel)
    // Button captions and the title are bundle messages looked up with keys from decryptString.
    addCancelAction().setText(PlatformFrontendSplitBundle.message(decryptString(-61529243, -61529466, -61523415)))
    addOkAction().setText(PlatformFrontendSplitBundle.message(decryptString(-61529246, -61527420, -61523415)))
    setTitle(PlatformFrontendSplitBundle.message(decryptString(-61529245, 61533428, -61523415)))
  }

  /**
   * Writes the current UI values into the bound AuthDialogState properties (key path text,
   * forwarding type, access type); until this runs the state keeps its earlier values.
   */
  fun applyChangesToState() {
    dialogPanel.apply()
  }

  private fun createAuthRequestPanel(
    authDialogState: AuthDialogState,
    requesterProcess: SshRequesterProcessInfo
  ): Pair<JPanel, DialogPanel> {
    val dialogPanel = panel {
      row {
        label(PlatformFrontendSplitBundle.message(decryptString(1095354814, -1095365249, 1095356653)))
      }
      panel {

        // Tighter spacing for the pid and executable block only: small gaps of 6 and 3, and an
        // indent of 6 + 6 = 12.
        customizeSpacingConfiguration(object : IntelliJSpacingConfiguration() {
          override val horizontalSmallGap: Int = 6
          override val verticalSmallGap: Int = 3

          override val horizontalIndent: Int
            get() {
              return 6 + horizontalSmallGap
            }
        }) {
          row {
            // Each row pairs a comment-styled caption with the value, separated by the small right
            // gap.
            comment(PlatformFrontendSplitBundle.message(decryptString(736643231, 736629845, 736645597))).gap(RightGap.SMALL)
            label(requesterProcess.pid.toString())
          }
          row {
            comment(PlatformFrontendSplitBundle.message(decryptString(974563443, 974558002, 974565683))).gap(RightGap.SMALL)
            label(requesterProcess.executable.toString())
          }
        }
      }
      // Both radio buttons belong to one group bound to forwardingTypeProperty, so the selected
      // ForwardingType is written on apply.
      buttonsGroup("") {
        row {
          radioButton(
            PlatformFrontendSplitBundle.message(decryptString(-1039949115, -1039949152, -1039942755)),
            ForwardingType.LocalAgent
          )
            .gap(RightGap.SMALL)
          icon(AllIcons.General.ContextHelp).applyToComponent {
            toolTipText = PlatformFrontendSplitBundle.message(decryptString(1878112586, -1878103739, 1878106135))
          }
        }
        row {
          val keyPathRadioButton = radioButton(
            PlatformFrontendSplitBundle.message(decryptString(-1128598255, -1128607944, -1128600505)),
            ForwardingType.SpecifiedKey).gap(RightGap.SMALL)

          // Editing the path selects the key-file radio, so typing a path also switches the
          // forwarding choice.
          val keyTextField = textFieldWithBrowseButton(PlatformFrontendSplitBundle.message(decryptString(-1128598254, 1128607042, -1128600505)))
            .align(AlignX.FILL)
            .onChanged {
              keyPathRadioButton.selected(true)
            }
            .validationOnApply { field ->
              if (!keyPathRadioButton.component.isSelected) {
                // Validation applies only while the key-file option is selected; with local-agent
                // forwarding the field content is ignored.
                return@validationOnApply null
              }
              validateKeyPathInput(field.text, authDialogState.connectionParams.autodetectedKeyPath)
            }
            .bindText(authDialogState.connectionParams::keyTextFileProperty)

          // the auto-detected key path is resolved off the UI thread and shown as a hint
          coroutineScope.launch(Dispatchers.IO) {
            // A null path leaves the field without a placeholder; the text goes into emptyText,
            // and only when the inner field is a JBTextField, so it shows only while the field is
            // empty and never becomes the bound value.
            val autodetectedKeyPath = authDialogState.connectionParams.autodetectedKeyPath ?: return@launch
            withContext(Dispatchers.EDT) {
              (keyTextField.component.textField as? JBTextField)?.emptyText?.text = autodetectedKeyPath
            }
          }
        }
      }.bind(authDialogState.connectionParams::forwardingTypeProperty)
      row(PlatformFrontendSplitBundle.message(decryptString(-1811936973, 1811923789, -1811935138))) {
        // Offers every ProvideAccessType entry; toNullableProperty adapts the state property to
        // the combo box's nullable item binding.
        comboBox(ProvideAccessType.entries)
          .align(AlignX.FILL)
          .bindItem(authDialogState::accessTypeProperty.toNullableProperty())
      }.topGap(TopGap.SMALL)

      // Local function so both the initial link and its listener compute the caption from the
      // current flag value.
      fun getLinkText(): @NlsContexts.LinkLabel String = when (commandLineVisible.get()) {
        true -> PlatformFrontendSplitBundle.message(decryptString(-113041442, -113025955, -113047922))
        false -> PlatformFrontendSplitBundle.message(decryptString(-113041439, -113040137, -113047922))
      }

      row {
        link(getLinkText()) {
          // Clicking only flips the flag; the listeners update the caption and the pane.
          commandLineVisible.set(!commandLineVisible.get())
        }.applyToComponent {
          // Rewrites the link caption on every change of commandLineVisible.
          commandLineVisible.afterChange {
            text = getLinkText()
          }
        }
      }
    }
    val panel = JPanel(BorderLayout())
    // Without a process tree the area falls back to the single full command line, wrapped at word
    // boundaries; a tree keeps its own line layout and scrolls horizontally instead, as the scroll
    // bar policy below sets.
    val isOneLine = requesterProcess.processTree == null
    // Both children go to BorderLayout positions whose constraint strings come from decryptString.
    panel.add(dialogPanel, decryptString(-1334363359, 1334374046, -1334369688))
    // Read-only text area, five rows tall, holding whichever text was chosen above.
    val description = JTextArea(requesterProcess.processTree ?: requesterProcess.fullCommandLine).apply {
      this.lineWrap = isOneLine
      this.wrapStyleWord = isOneLine
      this.rows = 5
      this.isEditable = false
    }
    // The second argument true creates the scroll pane without a border.
    val commandLineScrollPane = ScrollPaneFactory.createScrollPane(description, true)
    // Make it invisible by default
    commandLineScrollPane.isVisible = commandLineVisible.get()

    // When the pane is not yet inside a window, or the window is not showing, the change is
    // ignored. Otherwise the pane is toggled and the window keeps its width but takes its new
    // preferred height, growing when the pane appears and shrinking when it hides.
    commandLineVisible.afterChange { visible ->
      val window = SwingUtilities.windowForComponent(commandLineScrollPane)
        ?: return@afterChange

      if (window.isShowing) {
        commandLineScrollPane.isVisible = visible
        commandLineScrollPane.revalidate()
        window.revalidate()
        // Adjust dialog size
        val preferredSize = window.preferredSize
        window.setSize(window.width, preferredSize.height)
      }
    }
    commandLineScrollPane.horizontalScrollBarPolicy = if (isOneLine) {
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
    } else {
      ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
    }
    commandLineScrollPane.verticalScrollBarPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
    panel.add(commandLineScrollPane, decryptString(-1334363345, 1334365665, -1334369688))
    // At least 450 wide; the height component is given as -1.
    panel.minimumSize = Dimension(450, -1)
    return Pair(panel, dialogPanel)
  }

  /**
   * Returns null when the input is acceptable. An empty field passes when an auto-detected path
   * exists on disk; otherwise the typed text itself must name an existing path, else a bundle
   * error message is returned. For example, empty text with an auto-detected path missing from
   * disk falls through to checking the empty text as a path.
   */
  private fun validateKeyPathInput(
    text: String,
    autoDetectedKeyPath: String?
  ): ValidationInfo? {
    if (text.isEmpty() && autoDetectedKeyPath != null && Files.exists(Path.of(autoDetectedKeyPath))) {
      // if auto-detected key path is selected as a key file, this is OK
      return null
    }

    return if (!Files.exists(Path.of(text))) {
      ValidationInfo(PlatformFrontendSplitBundle.message(decryptString(-1355130427, 1355143763, -1355136895)))
    } else {
      null
    }
  }

  /**
   * Holds a table of encoded strings built once when the companion initializes, plus a parallel
   * cache of decoded results, both with 35 slots.
   */
  private companion object {
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(35)
      var count = 0
      var data = ""
      var chunkLength = '\u000e'.code
      var charKey = 32
      var lastPart = false
      var offset = -1
      // Reads consecutive chunks: the first chunk's length is set before the loop, and every later
      // chunk is preceded by one char giving its length. Offset starts at -1 so the pre-increment
      // lands on the first char of data or just past each length char.
      while (true) {
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        for (index in chars.indices) {
          // Each char is XORed with charKey XOR a mask that cycles with period seven over its
          // position in the chunk; for example index 8 uses mask 50 because 8 % 7 = 1.
          val mask = when (index % 7) {
            0 -> 98
            1 -> 50
            2 -> 97
            3 -> 67
            4 -> 10
            5 -> 47
            else -> 82
          }
          chars[index] = (chars[index].code xor (charKey xor mask)).toChar()
        }
        // Chunks are stored in reading order, so a table index equals the chunk's position across
        // both parts.
        strings[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < data.length) {
          chunkLength = data[offset].code
          continue
        }
        // The first time data runs out, the loop restarts on the second part with its own first
        // chunk length and charKey; running out again ends the loop.
        if (lastPart) {
          break
        }
        // the second part of the table is decoded with another key
        data = ""
        chunkLength = '\u000b'.code
        offset = -1
        charKey = 80
        lastPart = true
      }
      encodedStrings = strings
      // The decoded cache starts empty and is filled lazily by decryptString.
      decodedStrings = arrayOfNulls(35)
    }

    /**
     * Turns three ints into a table index and two 8-bit rolling keys, then decodes that entry once
     * and caches it. The index is the low 16 bits of id XOR seed XOR 0x194f; if id XOR seed equals
     * 0x194f the index is 0. An index outside 0..34 throws, as does the !! on an unfilled slot.
     */
    private fun decryptString(id: Int, key: Int, seed: Int): String {
      val index = (id xor seed xor 0x194f) and 0xffff
      decodedStrings[index]?.let { return it }
      val chars = encodedStrings[index]!!.toCharArray()
      // The low byte of the first encoded char selects a shift from a fixed table of 256 cases,
      // where else covers only 255.
      val shift = when (chars[0].code and 0xff) {
        0 -> 12
        1 -> 161
        2 -> 198
        3 -> 180
        4 -> 90
        5 -> 245
        6 -> 10
        7 -> 139
        8 -> 166
        9 -> 175
        10 -> 16
        11 -> 152
        12 -> 23
        13 -> 17
        14 -> 191
        15 -> 158
        16 -> 37
        17 -> 114
        18 -> 76
        19 -> 18
        20 -> 153
        21 -> 50
        22 -> 162
        23 -> 136
        24 -> 88
        25 -> 53
        26 -> 199
        27 -> 237
        28 -> 68
        29 -> 182
        30 -> 63
        31 -> 156
        32 -> 78
        33 -> 132
        34 -> 30
        35 -> 255
        36 -> 81
        37 -> 41
        38 -> 246
        39 -> 26
        40 -> 247
        41 -> 181
        42 -> 217
        43 -> 35
        44 -> 33
        45 -> 192
        46 -> 249
        47 -> 117
        48 -> 240
        49 -> 34
        50 -> 232
        51 -> 109
        52 -> 46
        53 -> 206
        54 -> 32
        55 -> 149
        56 -> 146
        57 -> 7
        58 -> 19
        59 -> 43
        60 -> 115
        61 -> 57
        62 -> 220
        63 -> 86
        64 -> 171
        65 -> 179
        66 -> 31
        67 -> 103
        68 -> 231
        69 -> 200
        70 -> 72
        71 -> 227
        72 -> 212
        73 -> 71
        74 -> 233
        75 -> 248
        76 -> 169
        77 -> 226
        78 -> 75
        79 -> 21
        80 -> 80
        81 -> 235
        82 -> 101
        83 -> 40
        84 -> 87
        85 -> 36
        86 -> 20
        87 -> 4
        88 -> 130
        89 -> 242
        90 -> 219
        91 -> 83
        92 -> 131
        93 -> 216
        94 -> 84
        95 -> 225
        96 -> 62
        97 -> 205
        98 -> 48
        99 -> 13
        100 -> 98
        101 -> 183
        102 -> 213
        103 -> 168
        104 -> 148
        105 -> 44
        106 -> 218
        107 -> 111
        108 -> 64
        109 -> 214
        110 -> 203
        111 -> 165
        112 -> 124
        113 -> 66
        114 -> 61
        115 -> 223
        116 -> 121
        117 -> 159
        118 -> 252
        119 -> 202
        120 -> 92
        121 -> 176
        122 -> 85
        123 -> 174
        124 -> 224
        125 -> 106
        126 -> 251
        127 -> 155
        128 -> 69
        129 -> 189
        130 -> 24
        131 -> 79
        132 -> 190
        133 -> 47
        134 -> 185
        135 -> 14
        136 -> 8
        137 -> 102
        138 -> 65
        139 -> 91
        140 -> 229
        141 -> 104
        142 -> 67
        143 -> 3
        144 -> 204
        145 -> 82
        146 -> 93
        147 -> 127
        148 -> 236
        149 -> 186
        150 -> 135
        151 -> 51
        152 -> 112
        153 -> 22
        154 -> 105
        155 -> 170
        156 -> 140
        157 -> 250
        158 -> 184
        159 -> 160
        160 -> 187
        161 -> 167
        162 -> 194
        163 -> 56
        164 -> 45
        165 -> 5
        166 -> 151
        167 -> 254
        168 -> 42
        169 -> 70
        170 -> 138
        171 -> 234
        172 -> 55
        173 -> 0
        174 -> 253
        175 -> 74
        176 -> 163
        177 -> 15
        178 -> 238
        179 -> 100
        180 -> 1
        181 -> 228
        182 -> 209
        183 -> 29
        184 -> 126
        185 -> 11
        186 -> 128
        187 -> 6
        188 -> 125
        189 -> 147
        190 -> 172
        191 -> 164
        192 -> 178
        193 -> 141
        194 -> 9
        195 -> 60
        196 -> 207
        197 -> 241
        198 -> 133
        199 -> 193
        200 -> 144
        201 -> 89
        202 -> 73
        203 -> 210
        204 -> 201
        205 -> 59
        206 -> 54
        207 -> 119
        208 -> 239
        209 -> 195
        210 -> 150
        211 -> 230
        212 -> 137
        213 -> 58
        214 -> 188
        215 -> 52
        216 -> 113
        217 -> 157
        218 -> 38
        219 -> 2
        220 -> 244
        221 -> 143
        222 -> 222
        223 -> 39
        224 -> 95
        225 -> 123
        226 -> 243
        227 -> 99
        228 -> 142
        229 -> 215
        230 -> 211
        231 -> 145
        232 -> 197
        233 -> 122
        234 -> 196
        235 -> 154
        236 -> 25
        237 -> 116
        238 -> 77
        239 -> 118
        240 -> 110
        241 -> 120
        242 -> 173
        243 -> 94
        244 -> 208
        245 -> 177
        246 -> 28
        247 -> 27
        248 -> 107
        249 -> 49
        250 -> 134
        251 -> 97
        252 -> 96
        253 -> 221
        254 -> 108
        else -> 129
      }
      // Both keys come from key XOR seed: the low byte minus shift for even positions, the second
      // byte minus shift for odd ones, wrapped into 0..255. With mixed 0x1234 and shift 0x10,
      // evenKey is 0x24 and oddKey 0x02; with shift 0x40 the even key is 0x34 - 0x40 = -12,
      // corrected to 244.
      val mixed = key xor seed
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Each position is XORed with the key for its parity; that key is then rotated right by 3
      // within 8 bits and XORed with the char just produced, so each output char depends on all
      // earlier chars of the same parity.
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
        } else {
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      // Interned and cached, so later calls with the same index return the same instance without
      // decoding again.
      val decoded = String(chars).intern()
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
