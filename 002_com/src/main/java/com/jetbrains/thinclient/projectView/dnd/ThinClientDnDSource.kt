/*
 * Supplies the drag source for the thin-client project view, turning the current tree selection
 * into a drag payload that carries the first node's name and every available node id. When a drag
 * ends with an unsuccessful drop outside the IDE window, it sends the backend a copy request for
 * those ids to the client file system. Coroutines run the Swing checks on the EDT and move the
 * backend call to the default dispatcher. The label for a drag of local files comes from a message
 * bundle, with keys built at run time from packed tables kept in the companion object.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDAction
import com.intellij.ide.dnd.DnDDragStartBean
import com.intellij.ide.dnd.DnDEvent
import com.intellij.openapi.application.EDT
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.codeWithMe.model.DndFileFromBackendToClientFs
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rdclient.projectView.DnDClientSource
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.awt.Point
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.awt.dnd.DragSourceDropEvent
import java.io.File
import java.io.IOException
import javax.swing.SwingUtilities

/**
 * Provides info required for dragging files in the project view
 *
 * ***Supported:***
 * * Drag from ProjectView on frontend to a window of another application
 */
class ThinClientDnDSource(private val pane: ThinClientProjectViewPane) : DnDClientSource(pane) {

    /**
     * Accepts any selected object, whatever its type, so dragging can start here and still get no
     * bean from startDragging when no selected object is a ThinClientProjectViewNode.
     */
    override fun canStartDragging(action: DnDAction?, dragOrigin: Point): Boolean =
        pane.selectedUserObjects.any()

    /**
     * Returns no bean when there are no project view nodes selected, or when none of them has an
     * id; nodes without an id are dropped from the payload while the others are kept.
     */
    override fun startDragging(action: DnDAction?, dragOrigin: Point): DnDDragStartBean? {
        val selectedNodes = pane.selectedUserObjects.filterIsInstance<ThinClientProjectViewNode>()
        if (selectedNodes.isEmpty()) {
            return null
        }
        // The label always comes from the first selected node, even when that node has no id and
        // is left out of the id list.
        val name = selectedNodes.first().name
        val ids = selectedNodes.mapNotNull { it.id }
        if (ids.none()) {
            return null
        }
        return DnDDragStartBean(ThinClientDndAttachedObject.ProjectViewItems(name, ids))
    }

    /**
     * The label depends on the kind of payload: project view drags reuse the stored node name,
     * local file drags build a message from the transferred file list, and any other payload has
     * no name.
     */
    override fun getName(bean: DnDDragStartBean): String? =
        when (val attachedObject = bean.attachedObject) {
            is ThinClientDndAttachedObject.ProjectViewItems -> attachedObject.name
            is ThinClientDndAttachedObject.LocalFiles -> getCopiedFileName(attachedObject)
            else -> null
        }

    /**
     * Acts only on drops that failed, which is the case when the target outside the IDE did not
     * accept the data; successful drops and missing events are ignored.
     */
    override fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?) {
        if (dragEvent == null || dropEvent == null || dropEvent.dropSuccess) {
            return
        }
        // Only project view payloads lead to a backend request; local file drags end here with
        // nothing to do.
        val data = dragEvent.attachedObject as? ThinClientDndAttachedObject.ProjectViewItems ?: return
        // check that drop coordinates are outside project view panel
        pane.binding.lifetime.coroutineScope.launch(Dispatchers.EDT) {
            val location = dropEvent.location ?: return@launch
            val rootPane = SwingUtilities.getRootPane(pane.tree) ?: return@launch
            // Converts the point in place from screen coordinates to root pane coordinates, which
            // contains expects; for example, a root pane at screen (100,100) that is 800 wide
            // turns a drop at (950,300) into (850,200), which lies outside.
            SwingUtilities.convertPointFromScreen(location, rootPane)
            // A drop that lands inside the IDE's own window is not treated as a drop to another
            // application, so nothing is sent.
            if (rootPane.contains(location)) {
                return@launch
            }
            val action = createProjectViewToClientFsDndRequest(data) ?: return@launch
            // The backend request is scheduled from the default dispatcher so the EDT is not held
            // while it is set up.
            withContext(Dispatchers.Default) {
                scheduleRunDndActionOnBackend(action, pane)
            }
        }
    }

    /**
     * Asks the backend to copy every collected id to the client file system with no ordering hint.
     */
    private fun createProjectViewToClientFsDndRequest(source: ThinClientDndAttachedObject.ProjectViewItems): AbstractRdProjectViewDndAction? {
        return DndFileFromBackendToClientFs(source.ids, RdDndActionType.Copy, RdDndOrderType.None)
    }

    /**
     * Reads the dragged files through the standard Java file list flavor and builds a label from a
     * bundle message, using one key for no files and another that takes the first file's name and
     * the count of remaining files.
     */
    private fun getCopiedFileName(data: ThinClientDndAttachedObject.LocalFiles): String? {
        val filesTransferable = data.filesTransferable
        val fileListFlavor = DataFlavor.javaFileListFlavor
        // The same salt feeds both key lookups below, and it also enters the slot and key
        // derivation inside decodeString.
        val salt = 99275249233970L.toInt()

        // A missing transferable, an unsupported flavor, a read failure or data that is not a list
        // all end as null, and so take the empty-list label.
        val files = try {
            if (filesTransferable != null && filesTransferable.isDataFlavorSupported(fileListFlavor)) {
                filesTransferable.getTransferData(fileListFlavor) as? List<*>
            } else null
        } catch (e: UnsupportedFlavorException) {
            null
        } catch (e: IOException) {
            null
        }

        if (files.isNullOrEmpty()) {
            return PlatformFrontendSplitBundle.message(decodeString(1375186440 - 19814, -1375186440 + 34326, salt))
        }
        // For three files named a.txt, b.txt and c.txt, the arguments are "a.txt" and 2; the first
        // element is cast to File, so the list is expected to hold files.
        return PlatformFrontendSplitBundle.message(
            decodeString(1375186440 - 19803, 1375186440 - 32257, salt),
            (files.first() as File).name,
            files.size - 1
        )
    }

    /**
     * Keeps two parallel ten-slot arrays: encodedStrings is filled once by the init block, and
     * decodedStrings caches each result the first time decodeString produces it.
     */
    private companion object {
        private val encodedStrings = arrayOfNulls<String>(10)
        private val decodedStrings = arrayOfNulls<String>(10)

        /**
         * Each blob is cut into chunks; the first has the length given in its triple, and every
         * later chunk is preceded by one character whose code is that chunk's length; count runs
         * on across both blobs, so slots are filled in order.
         */
        init {
            var count = 0
            // two packed blobs; every entry after the first is prefixed with its length
            for ((blob, firstLength, blobKey) in listOf(Triple("", 4, 70), Triple("", 41, 51))) {
                // Starting at -1 lets the increment at the top of the loop land on 0 for the first
                // chunk and skip the length character before each later chunk; with a first length
                // of 4, characters 0 to 3 are read, the length is read at 4, and the next chunk
                // starts at 5.
                var position = -1
                var chunkLength = firstLength
                while (true) {
                    position++
                    val chars = blob.substring(position, position + chunkLength).toCharArray()
                    for (j in chars.indices) {
                        // The mask cycles with period seven by the character's index within its
                        // chunk, and it is combined with the blob's own key.
                        val mask = when (j % 7) {
                            0 -> 19
                            1 -> 38
                            2 -> 87
                            3 -> 6
                            4 -> 107
                            5 -> 40
                            else -> 73
                        }
                        // XOR with the same value undoes itself, so the stored text is the chunk
                        // with this layer removed.
                        chars[j] = (chars[j].code xor (blobKey xor mask)).toChar()
                    }
                    encodedStrings[count++] = String(chars).intern()
                    position += chunkLength
                    // Parsing of a blob stops once the position reaches or passes its end, before
                    // another length character would be read.
                    if (position >= blob.length) {
                        break
                    }
                    chunkLength = blob[position].code
                }
            }
        }

        /**
         * Maps index to a slot using salt and a fixed constant, keeping the low 16 bits; the slot
         * must fall in 0 to 9 and must have an encoded entry, or the array access fails.
         */
        private fun decodeString(index: Int, seed: Int, salt: Int): String {
            val slot = (index xor salt xor 0x5097) and 0xffff
            // A cached result skips all the work below, so each slot is decoded once.
            decodedStrings[slot]?.let { return it }
            val chars = encodedStrings[slot]!!.toCharArray()
            // The low byte of the first stored character chooses a shift from this fixed table of
            // values from 0 to 255.
            val shift = when (chars[0].code and 0xff) {
                0 -> 184
                1 -> 29
                2 -> 232
                3 -> 132
                4 -> 103
                5 -> 66
                6 -> 122
                7 -> 190
                8 -> 34
                9 -> 139
                10 -> 58
                11 -> 221
                12 -> 182
                13 -> 136
                14 -> 50
                15 -> 193
                16 -> 17
                17 -> 228
                18 -> 248
                19 -> 244
                20 -> 11
                21 -> 205
                22 -> 185
                23 -> 97
                24 -> 165
                25 -> 138
                26 -> 216
                27 -> 206
                28 -> 52
                29 -> 140
                30 -> 54
                31 -> 159
                32 -> 76
                33 -> 69
                34 -> 80
                35 -> 100
                36 -> 87
                37 -> 210
                38 -> 142
                39 -> 172
                40 -> 110
                41 -> 167
                42 -> 127
                43 -> 162
                44 -> 60
                45 -> 47
                46 -> 95
                47 -> 25
                48 -> 36
                49 -> 241
                50 -> 12
                51 -> 72
                52 -> 175
                53 -> 197
                54 -> 196
                55 -> 43
                56 -> 19
                57 -> 7
                58 -> 71
                59 -> 56
                60 -> 88
                61 -> 77
                62 -> 236
                63 -> 85
                64 -> 118
                65 -> 105
                66 -> 98
                67 -> 92
                68 -> 107
                69 -> 111
                70 -> 220
                71 -> 212
                72 -> 227
                73 -> 131
                74 -> 4
                75 -> 208
                76 -> 179
                77 -> 1
                78 -> 113
                79 -> 224
                80 -> 14
                81 -> 215
                82 -> 31
                83 -> 148
                84 -> 170
                85 -> 116
                86 -> 254
                87 -> 207
                88 -> 5
                89 -> 109
                90 -> 15
                91 -> 119
                92 -> 83
                93 -> 6
                94 -> 153
                95 -> 114
                96 -> 209
                97 -> 161
                98 -> 10
                99 -> 130
                100 -> 239
                101 -> 133
                102 -> 222
                103 -> 135
                104 -> 152
                105 -> 235
                106 -> 191
                107 -> 214
                108 -> 91
                109 -> 65
                110 -> 137
                111 -> 82
                112 -> 149
                113 -> 108
                114 -> 37
                115 -> 145
                116 -> 81
                117 -> 201
                118 -> 48
                119 -> 124
                120 -> 28
                121 -> 49
                122 -> 200
                123 -> 112
                124 -> 163
                125 -> 61
                126 -> 18
                127 -> 194
                128 -> 55
                129 -> 42
                130 -> 117
                131 -> 219
                132 -> 164
                133 -> 240
                134 -> 8
                135 -> 84
                136 -> 180
                137 -> 223
                138 -> 21
                139 -> 64
                140 -> 160
                141 -> 156
                142 -> 226
                143 -> 3
                144 -> 62
                145 -> 75
                146 -> 63
                147 -> 101
                148 -> 74
                149 -> 78
                150 -> 73
                151 -> 187
                152 -> 249
                153 -> 89
                154 -> 192
                155 -> 188
                156 -> 126
                157 -> 147
                158 -> 203
                159 -> 169
                160 -> 143
                161 -> 125
                162 -> 238
                163 -> 157
                164 -> 96
                165 -> 233
                166 -> 129
                167 -> 59
                168 -> 234
                169 -> 0
                170 -> 24
                171 -> 229
                172 -> 245
                173 -> 70
                174 -> 243
                175 -> 67
                176 -> 242
                177 -> 211
                178 -> 158
                179 -> 217
                180 -> 22
                181 -> 94
                182 -> 183
                183 -> 123
                184 -> 38
                185 -> 255
                186 -> 20
                187 -> 93
                188 -> 154
                189 -> 134
                190 -> 26
                191 -> 225
                192 -> 51
                193 -> 176
                194 -> 39
                195 -> 41
                196 -> 218
                197 -> 166
                198 -> 86
                199 -> 30
                200 -> 102
                201 -> 198
                202 -> 141
                203 -> 246
                204 -> 79
                205 -> 155
                206 -> 174
                207 -> 13
                208 -> 195
                209 -> 115
                210 -> 237
                211 -> 173
                212 -> 199
                213 -> 44
                214 -> 247
                215 -> 121
                216 -> 213
                217 -> 40
                218 -> 120
                219 -> 189
                220 -> 252
                221 -> 150
                222 -> 151
                223 -> 202
                224 -> 2
                225 -> 9
                226 -> 144
                227 -> 186
                228 -> 53
                229 -> 177
                230 -> 253
                231 -> 128
                232 -> 57
                233 -> 230
                234 -> 178
                235 -> 16
                236 -> 23
                237 -> 99
                238 -> 104
                239 -> 204
                240 -> 46
                241 -> 68
                242 -> 251
                243 -> 171
                244 -> 231
                245 -> 32
                246 -> 250
                247 -> 45
                248 -> 106
                249 -> 35
                250 -> 33
                251 -> 181
                252 -> 27
                253 -> 90
                254 -> 146
                else -> 168
            }
            val mixed = seed xor salt
            // Subtracts the shift from the low byte of seed xor salt and wraps it into 0 to 255; a
            // byte of 10 with a shift of 29 gives -19, which becomes 237.
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) {
                evenKey += 256
            }
            // The odd key is derived the same way from the second byte of the mixed value.
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) {
                oddKey += 256
            }
            // Characters at even indexes use the even key and those at odd indexes use the odd
            // key, so the two keys advance on their own.
            for (j in chars.indices) {
                if (j % 2 == 0) {
                    chars[j] = (chars[j].code xor evenKey).toChar()
                    // Rotates the key right by three bits within a byte and then mixes in the
                    // decoded character, so each character depends on the earlier ones of the same
                    // parity; 237 rotates to 189 before the XOR.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                } else {
                    chars[j] = (chars[j].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                }
            }
            // The interned result is stored in the cache slot so later calls with the same slot
            // return it at once.
            val result = String(chars).intern()
            decodedStrings[slot] = result
            return result
        }
    }
}
