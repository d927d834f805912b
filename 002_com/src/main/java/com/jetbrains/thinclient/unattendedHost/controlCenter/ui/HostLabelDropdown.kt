/*
 * Renders a toolbar entry as a horizontal panel holding an icon, a status label and a host label,
 * and makes the panel act as a clickable button. The panel copies its first text, icon and status
 * from a Presentation. After that it follows the Presentation through a property-change listener,
 * so callers change the widget only by changing the Presentation. Mouse events set two flags,
 * rollover and press, and getPopState derives a state from them that decides both the painted
 * background and whether a release runs the action. Running the action goes through the action
 * manager's callbacks, then click statistics, then an async refresh of the enclosing toolbar. A
 * companion holds a string table that is decoded lazily and compared against property names, the
 * place and a color key.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.HelpTooltip
import com.intellij.ide.ui.UISettings
import com.intellij.internal.statistic.collectors.fus.ui.persistence.ToolbarClicksCollector
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar.getHeaderBackgroundColor
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.accessibility.ScreenReader
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.awt.AWTEvent
import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.event.MouseEvent
import java.awt.geom.RoundRectangle2D
import java.beans.PropertyChangeEvent
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JPanel
import org.jetbrains.annotations.Nls

/**
 * Takes the action to run, the place string used for the action event and the click statistics,
 * and the Presentation it mirrors; all three stay fixed for the panel's life.
 */
@Suppress("UnstableApiUsage", "LocalVariableName")
class HostLabelDropdown(
    private val action: AnAction,
    private val place: String,
    private val presentation: Presentation,
) : JPanel(), ActionButtonComponent {
    private val newUiBorders = JBUI.CurrentTheme.MainToolbar.Dropdown.borderInsets()
    /**
     * Each child label overrides processMouseEvent to pass its mouse events to the place check
     * below. For one place, this lets the panel's own rollover and press handling also see events
     * that land on a child.
     */
    private val iconLabel = object : JLabel(AllIcons.Debugger.Console) {
        override fun processMouseEvent(e: MouseEvent) {
            super.processMouseEvent(e)
            fixHoveringOnMainToolbar(e)
        }
    }
    private val hostLabel = object : JLabel() {
        override fun processMouseEvent(e: MouseEvent) {
            super.processMouseEvent(e)
            fixHoveringOnMainToolbar(e)
        }
    }
    private val statusLabel = object : StatusLabel() {
        override fun processMouseEvent(e: MouseEvent) {
            super.processMouseEvent(e)
            fixHoveringOnMainToolbar(e)
        }
    }

    /**
     * Used only outside the new UI, for painting and updateUI. It is still null during the JPanel
     * constructor, which is why updateUI uses a safe call while paintComponent asserts non-null.
     */
    private var look: ActionButtonLook? = null
    /**
     * Set on enter and cleared on exit; a release runs the action only while this is true.
     */
    private var myRollover = false
    /**
     * True between an accepted left-button press and its release; together with rollover it yields
     * PUSHED.
     */
    private var myMouseDown = false
    /**
     * Tracks whether hostLabel is currently a child, so updateShowState adds or removes it only
     * when the value really changes. backgroundColor also reads it to skip hover painting while
     * the label is hidden.
     */
    private var _shouldShow = true

    /**
     * Reads and writes go straight to hostLabel, so the panel keeps no copy of the text.
     */
    private var text: String
        get() = this.hostLabel.text
        set(value) {
            this.hostLabel.text = value
        }

    /**
     * The getter reads hostLabel's tooltip, while the setter goes through updateToolTipText, which
     * installs the tooltip on this panel.
     */
    private var tooltipText: String?
        get() = this.hostLabel.toolTipText
        set(value) {
            this.updateToolTipText(value)
        }

    init {
        layout = BoxLayout(this, BoxLayout.X_AXIS)
        isOpaque = false
        border = BorderFactory.createEmptyBorder()
        // The new UI replaces the zero border with a 3-pixel empty top border.
        if (ExperimentalUI.isNewUI()) {
            border = JBUI.Borders.emptyTop(3)
        }
        background = JBColor.PanelBackground
        // The panel is focusable only while a screen reader is active, and only then can it own
        // focus and report SELECTED.
        isFocusable = ScreenReader.isActive()
        // Enabling mouse events makes Swing call processMouseEvent even when no mouse listener is
        // registered on the panel.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK)
        look = ActionButtonLook.SYSTEM_LOOK
        // A null first text leaves hostLabel empty; the icon is copied as is, even when it is
        // null.
        presentation.text?.let { this.text = it }
        iconLabel.icon = presentation.icon
        // If the status client property is set, it is destructured into kind and status for the
        // status label; if it is absent, the label is left untouched.
        presentation.getClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY)?.let { (kind, status) ->
            statusLabel.updateStatus(kind, status)
        }

        // Keeps the labels in step with later Presentation changes. Each branch compares the
        // property name with a string from the companion table, except the status branch, which
        // uses the key's toString.
        presentation.addPropertyChangeListener { event: PropertyChangeEvent ->
            when {
                // Values that are not Strings are ignored, so a null new text keeps the old one.
                event.propertyName == decryptString(-562072743, 562093367, 124189541434712L.toInt()) -> {
                    (event.newValue as? String)?.let { this.text = it }
                }

                // Unlike the text branch, a null or non-String value is passed on as null, which
                // clears the tooltip.
                event.propertyName == decryptString(-562072744, 562073760, 124189541434712L.toInt()) -> {
                    this.tooltipText = event.newValue as? String
                }

                // Values that are not Icons, including null, leave the current icon in place.
                event.propertyName == decryptString(-562072741, 562079662, 124189541434712L.toInt()) -> {
                    (event.newValue as? Icon)?.let { this.iconLabel.icon = it }
                }

                event.propertyName == UnattendedHostMenuLabelAction.STATUS_KEY.toString() -> {
                    (event.newValue as? StatusLabelUpdate)?.let { (kind, status) ->
                        statusLabel.updateStatus(kind, status)
                    }
                }
            }
        }
        // Computed once here, while rollover is still false, so the state is neither POPPED nor
        // PUSHED and this takes the named color. Hover painting in the new UI later computes its
        // own color.
        this.background = this.backgroundColor

        // The add order sets left-to-right order in the X-axis BoxLayout: icon, status, then host
        // text.
        add(this.iconLabel)
        add(this.statusLabel)
        add(this.hostLabel)
    }

    /**
     * Passes a child's mouse event into the panel's own processMouseEvent, but only when place
     * equals one string from the companion table; for any other place the child keeps the event.
     * The forwarded event still carries the child as its source.
     */
    private fun fixHoveringOnMainToolbar(e: MouseEvent) {
        if (this.place == decryptString(1454076227, -1454075092, 129062313166664L.toInt())) {
            this.processMouseEvent(e)
        }
    }

    /**
     * Removing and re-adding hostLabel changes the children the layout sees. A re-added label goes
     * to the end, which is also its first position. A call with the current value only stores the
     * flag.
     */
    fun updateShowState(shouldShow: Boolean) {
        when {
            shouldShow -> if (!_shouldShow) add(this.hostLabel)
            else -> if (_shouldShow) remove(this.hostLabel)
        }
        _shouldShow = shouldShow
    }

    /**
     * The new UI paints its own rounded background; the classic UI hands painting to the system
     * look set in init.
     */
    override fun paintComponent(g: Graphics) {
        if (ExperimentalUI.isNewUI()) {
            paintBackgroundNewUi(g)
            return
        }
        look!!.paintBackground(g, this)
    }

    /**
     * Fills a rounded rectangle of the full panel size, using the toolbar hover arc as corner
     * radius. Nothing is painted for pop state 0 or when backgroundColor is null, which happens
     * for hover states while hostLabel is hidden.
     */
    private fun paintBackgroundNewUi(g: Graphics) {
        if (popState == 0) return
        val bounds = Rectangle(size)
        val bg: Color = backgroundColor ?: return
        // Drawing on a copy keeps the rendering hints and color off the caller's Graphics, and the
        // finally block disposes the copy even if the fill throws.
        val g2d = g.create() as Graphics2D
        try {
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
            g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE)
            val roundRadius = JBUI.CurrentTheme.MainToolbar.Button.hoverArc().float
            g2d.color = bg
            g2d.fill(
                RoundRectangle2D.Float(
                    bounds.x.toFloat(),
                    bounds.y.toFloat(),
                    bounds.width.toFloat(),
                    bounds.height.toFloat(),
                    roundRadius,
                    roundRadius
                )
            )
        } finally {
            g2d.dispose()
        }
    }

    /**
     * In the classic UI only the look is refreshed and JPanel's own UI delegate is left alone; the
     * new UI takes the normal JPanel path.
     */
    override fun updateUI() {
        if (!ExperimentalUI.isNewUI()) {
            // look is still null while the JPanel constructor calls updateUI()
            look?.updateUI()
            return
        }
        super<JPanel>.updateUI()
    }

    /**
     * When IDE help tooltips are disabled, a plain Swing tooltip is set, and null or empty text
     * clears it. Otherwise any installed HelpTooltip is removed first, so repeated updates do not
     * stack, and a new one is installed only for non-empty text.
     */
    private fun updateToolTipText(@Nls description: String?) {
        if (!UISettings.isIdeHelpTooltipEnabled) {
            this.toolTipText = description
            return
        }
        HelpTooltip.dispose(this)
        if (!description.isNullOrEmpty()) {
            HelpTooltip()
                .setDescription(description)
                .installOn(this)
        }
    }

    /**
     * True for meta-down events and for any button other than the left one; such events neither
     * start nor finish a press, though enter and exit still update rollover.
     */
    private fun checkSkipPressForEvent(e: MouseEvent): Boolean {
        return (e.isMetaDown || e.button != MouseEvent.BUTTON1)
    }

    /**
     * The event is built from the panel's data context before isEnabled is checked, so a disabled
     * panel still creates it but runs nothing. The action manager wraps the call in its callbacks.
     * Only when it reports the action as performed are clicks recorded (for mouse input only) and
     * the enclosing toolbar asked to refresh its actions asynchronously.
     */
    private fun performAction(e: MouseEvent) {
        val dataContext = DataManager.getInstance().getDataContext(this)
        val event = AnActionEvent.createEvent(dataContext, presentation, place, ActionUiKind.TOOLBAR, e)
        if (!isEnabled) return

        val manager = event.actionManager as ActionManagerEx
        val result = manager.performWithActionCallbacks(action, event) { actionPerformed(event) }

        val wasPerformed = result.isPerformed
        if (!wasPerformed) return

        val isMouseEvent = event.inputEvent is MouseEvent
        if (isMouseEvent) {
            ToolbarClicksCollector.record(action, place, e, event.dataContext)
        }

        ActionToolbar.findToolbarBy(this)?.updateActionsAsync()
    }

    /**
     * Hides any shown help tooltip first, then passes the same event to the wrapped action.
     */
    private fun actionPerformed(event: AnActionEvent) {
        HelpTooltip.hide(this)
        action.actionPerformed(event)
    }

    /**
     * The superclass runs first so that registered listeners see the event, and if one consumes it
     * the panel's state is left unchanged. In a full click, enter sets rollover, a left press sets
     * mouseDown (PUSHED), and release clears mouseDown and runs the action only if rollover is
     * still set. Dragging out before release clears rollover, so nothing runs.
     */
    override fun processMouseEvent(e: MouseEvent) {
        super.processMouseEvent(e)

        if (e.isConsumed) {
            return
        }

        val skipPress = checkSkipPressForEvent(e)
        when (e.id) {
            MouseEvent.MOUSE_PRESSED -> {
                if (skipPress) return
                if (!this.isEnabled) return
                myMouseDown = true
                repaint()
            }

            MouseEvent.MOUSE_RELEASED -> {
                if (skipPress) return
                if (!this.isEnabled) return
                myMouseDown = false
                if (myRollover) {
                    performAction(e)
                }
                repaint()
            }

            MouseEvent.MOUSE_ENTERED -> {
                myRollover = true
                repaint()
            }

            MouseEvent.MOUSE_EXITED -> {
                myRollover = false
                repaint()
            }
        }
    }

    /**
     * Keeps the layout's width but fixes the height to the toolbar's minimum button height,
     * whatever the labels' heights are.
     */
    override fun getPreferredSize(): Dimension {
        return Dimension(super.getPreferredSize().width, ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height)
    }

    /**
     * Checks run in priority order: hovered, pressed and enabled gives PUSHED; hovered and enabled
     * gives POPPED; otherwise focus gives SELECTED, and anything else gives NORMAL. For example, a
     * hovered but disabled panel that owns focus reports SELECTED.
     */
    override fun getPopState(): Int {
        return when {
            myRollover && myMouseDown && this.isEnabled -> ActionButtonComponent.PUSHED
            myRollover && this.isEnabled -> ActionButtonComponent.POPPED
            this.isFocusOwner -> ActionButtonComponent.SELECTED
            else -> ActionButtonComponent.NORMAL
        }
    }

    /**
     * PUSHED and POPPED use the header background for that state, or null while hostLabel is
     * hidden. Every other state uses a theme color named by a table string, falling back to the
     * foreground color.
     */
    private val backgroundColor: Color?
        get() {
            return when (this.popState) {
                ActionButtonComponent.PUSHED,
                ActionButtonComponent.POPPED -> {
                    if (!_shouldShow) null
                    else getHeaderBackgroundColor(this, popState)
                }

                else -> JBColor.namedColor(
                    decryptString(1358710382, -1358700338, 129002278989928L.toInt()),
                    JBColor.foreground()
                )
            }
        }


    /**
     * Holds the string table shared by every instance. The init block fills encryptedStrings once
     * per class load, and decryptString fills decryptedStrings lazily by index.
     */
    companion object {
        /**
         * Set to true during class init; only the accessors below read or write it.
         */
        private var stateFlag = false
        private val encryptedStrings: Array<String?>
        private val decryptedStrings: Array<String?>

        init {
            // Both arrays have 15 slots, and decryptString indexes them directly, so an index
            // outside 0 to 14 throws.
            val strings = arrayOfNulls<String>(15)
            var count = 0
            var blob = ""
            var blobLength = blob.length
            var chunkLength = 6
            setStateFlag(true)
            var position = -1
            var secondBlob = false
            // Splits the length-prefixed blobs into chunks and unmasks each chunk
            while (true) {
                // The first blob uses seed 97 and the second uses 17. Each chunk character is
                // XORed with the seed XORed with a mask that cycles every seven positions; for
                // example, position 8 uses the same mask as position 1, since 8 % 7 is 1.
                val seed = if (secondBlob) 17 else 97
                position++
                val chars = blob.substring(position, position + chunkLength).toCharArray()
                for (i in chars.indices) {
                    val mask = when (i % 7) {
                        0 -> 9
                        1 -> 30
                        2 -> 105
                        3 -> 23
                        4 -> 74
                        5 -> 42
                        else -> 122
                    }
                    chars[i] = (chars[i].code xor (seed xor mask)).toChar()
                }
                // Chunks are stored in the order they are read, so table indexes follow chunk
                // order across both blobs.
                strings[count++] = String(chars).intern()
                // After a chunk, the character at the next position gives the next chunk's length,
                // and the pre-increment at the loop head steps past that length character.
                position += chunkLength
                if (position < blobLength) {
                    chunkLength = blob[position].code
                    continue
                }
                // The loop ends once the second blob is used up. Otherwise it switches to the
                // second blob, with a starting chunk length of 11 and the other seed.
                if (secondBlob) break
                blob = ""
                blobLength = blob.length
                chunkLength = 11
                position = -1
                secondBlob = true
            }
            encryptedStrings = strings
            decryptedStrings = arrayOfNulls(15)
        }

        /**
         * Plain accessors for stateFlag; isStateFlagUnset returns its negation.
         */
        @JvmStatic
        fun setStateFlag(flag: Boolean) {
            stateFlag = flag
        }

        @JvmStatic
        fun getStateFlag(): Boolean {
            return stateFlag
        }

        @JvmStatic
        fun isStateFlagUnset(): Boolean {
            return !getStateFlag()
        }

        // Decodes a string of the table on first use and caches the result
        private fun decryptString(id: Int, seed: Int, key: Int): String {
            // The index is the low 16 bits of id XOR key XOR a fixed constant, so id and key
            // together pick the slot, while seed only affects the decoding keys. Each slot is
            // decoded once, and every later call returns the cached, interned result.
            val index = (id xor key xor 0xfffff60d.toInt()) and 0xffff
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                // The low byte of the first encoded character selects a shift from this table, and
                // the else branch covers 255.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 35
                    1 -> 140
                    2 -> 196
                    3 -> 133
                    4 -> 245
                    5 -> 60
                    6 -> 171
                    7 -> 112
                    8 -> 2
                    9 -> 134
                    10 -> 159
                    11 -> 109
                    12 -> 74
                    13 -> 151
                    14 -> 161
                    15 -> 230
                    16 -> 39
                    17 -> 76
                    18 -> 232
                    19 -> 119
                    20 -> 136
                    21 -> 22
                    22 -> 177
                    23 -> 55
                    24 -> 118
                    25 -> 198
                    26 -> 147
                    27 -> 225
                    28 -> 14
                    29 -> 73
                    30 -> 194
                    31 -> 103
                    32 -> 172
                    33 -> 205
                    34 -> 88
                    35 -> 53
                    36 -> 228
                    37 -> 4
                    38 -> 233
                    39 -> 65
                    40 -> 166
                    41 -> 10
                    42 -> 111
                    43 -> 130
                    44 -> 215
                    45 -> 62
                    46 -> 108
                    47 -> 234
                    48 -> 32
                    49 -> 181
                    50 -> 87
                    51 -> 139
                    52 -> 30
                    53 -> 78
                    54 -> 105
                    55 -> 220
                    56 -> 100
                    57 -> 131
                    58 -> 3
                    59 -> 163
                    60 -> 71
                    61 -> 229
                    62 -> 15
                    63 -> 16
                    64 -> 153
                    65 -> 243
                    66 -> 120
                    67 -> 41
                    68 -> 180
                    69 -> 210
                    70 -> 240
                    71 -> 149
                    72 -> 47
                    73 -> 236
                    74 -> 169
                    75 -> 251
                    76 -> 247
                    77 -> 221
                    78 -> 167
                    79 -> 132
                    80 -> 238
                    81 -> 164
                    82 -> 27
                    83 -> 91
                    84 -> 203
                    85 -> 192
                    86 -> 241
                    87 -> 26
                    88 -> 122
                    89 -> 216
                    90 -> 6
                    91 -> 206
                    92 -> 193
                    93 -> 145
                    94 -> 201
                    95 -> 252
                    96 -> 51
                    97 -> 162
                    98 -> 95
                    99 -> 42
                    100 -> 24
                    101 -> 254
                    102 -> 248
                    103 -> 93
                    104 -> 64
                    105 -> 56
                    106 -> 110
                    107 -> 102
                    108 -> 173
                    109 -> 222
                    110 -> 219
                    111 -> 34
                    112 -> 0
                    113 -> 23
                    114 -> 37
                    115 -> 113
                    116 -> 157
                    117 -> 226
                    118 -> 202
                    119 -> 218
                    120 -> 72
                    121 -> 209
                    122 -> 67
                    123 -> 82
                    124 -> 13
                    125 -> 69
                    126 -> 99
                    127 -> 40
                    128 -> 211
                    129 -> 104
                    130 -> 208
                    131 -> 17
                    132 -> 115
                    133 -> 61
                    134 -> 25
                    135 -> 80
                    136 -> 48
                    137 -> 155
                    138 -> 158
                    139 -> 178
                    140 -> 81
                    141 -> 253
                    142 -> 28
                    143 -> 12
                    144 -> 255
                    145 -> 183
                    146 -> 128
                    147 -> 175
                    148 -> 84
                    149 -> 8
                    150 -> 239
                    151 -> 143
                    152 -> 197
                    153 -> 170
                    154 -> 204
                    155 -> 31
                    156 -> 114
                    157 -> 125
                    158 -> 223
                    159 -> 18
                    160 -> 199
                    161 -> 19
                    162 -> 249
                    163 -> 148
                    164 -> 70
                    165 -> 38
                    166 -> 237
                    167 -> 142
                    168 -> 191
                    169 -> 189
                    170 -> 83
                    171 -> 43
                    172 -> 116
                    173 -> 150
                    174 -> 52
                    175 -> 126
                    176 -> 57
                    177 -> 46
                    178 -> 33
                    179 -> 101
                    180 -> 214
                    181 -> 54
                    182 -> 92
                    183 -> 231
                    184 -> 58
                    185 -> 90
                    186 -> 96
                    187 -> 160
                    188 -> 77
                    189 -> 85
                    190 -> 98
                    191 -> 20
                    192 -> 190
                    193 -> 21
                    194 -> 217
                    195 -> 137
                    196 -> 179
                    197 -> 227
                    198 -> 242
                    199 -> 66
                    200 -> 124
                    201 -> 121
                    202 -> 5
                    203 -> 106
                    204 -> 36
                    205 -> 50
                    206 -> 156
                    207 -> 135
                    208 -> 29
                    209 -> 246
                    210 -> 107
                    211 -> 68
                    212 -> 9
                    213 -> 174
                    214 -> 185
                    215 -> 207
                    216 -> 168
                    217 -> 244
                    218 -> 144
                    219 -> 250
                    220 -> 146
                    221 -> 59
                    222 -> 127
                    223 -> 138
                    224 -> 123
                    225 -> 7
                    226 -> 188
                    227 -> 94
                    228 -> 184
                    229 -> 89
                    230 -> 129
                    231 -> 97
                    232 -> 165
                    233 -> 1
                    234 -> 200
                    235 -> 224
                    236 -> 182
                    237 -> 152
                    238 -> 79
                    239 -> 49
                    240 -> 187
                    241 -> 75
                    242 -> 186
                    243 -> 117
                    244 -> 235
                    245 -> 63
                    246 -> 11
                    247 -> 45
                    248 -> 195
                    249 -> 212
                    250 -> 213
                    251 -> 154
                    252 -> 176
                    253 -> 86
                    254 -> 44
                    else -> 141
                }
                // Both starting keys come from seed XOR key: the even key from its low byte and
                // the odd key from its second byte. Each is reduced by the shift and wrapped into
                // 0 to 255; for example, a low byte of 10 with a shift of 30 gives -20, which
                // becomes 236.
                val mixed = seed xor key
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use separate running keys. After each character, its key
                // is rotated right by three bits within a byte and XORed with the just-decoded
                // character, so each output depends on all earlier ones of the same parity. For
                // example, key 16 rotates to 2, and after a character with code 65 the next key is
                // 2 XOR 65 = 67.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Interning lets equal decoded strings share one instance, and the filled slot
                // lets later lookups skip decoding.
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }
    }
}
