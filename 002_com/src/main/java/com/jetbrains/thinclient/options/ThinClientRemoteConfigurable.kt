/*
 * Shows a settings page whose content lives on a remote backend inside the local settings editor.
 * createComponent returns a loading panel and registers a ConfigurableModel in the settings
 * session. requestContent and requestTopComponent then put request models into that model, and
 * place the views the backend sends into the loading panel or the top panel. isModified, apply and
 * reset forward to signals on the model, and everything advised is bound to one nested Swing
 * lifetime that disposeUIResources terminates. Views handed to the direct-transfer cache are
 * reclaimed by the dispose…IfPossible methods once they are neither cached nor shown.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.Configurable.ClassCastChecker
import com.intellij.openapi.options.Configurable.NoMargin
import com.intellij.openapi.options.Configurable.NoScroll
import com.intellij.openapi.options.Configurable.TopComponentController
import com.intellij.openapi.options.Configurable.TopComponentProvider
import com.intellij.openapi.options.Configurable.VariableProjectAppLevel
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities
import org.jetbrains.annotations.Contract
import java.awt.BorderLayout
import java.awt.Component
import java.awt.event.ActionListener
import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.ScrollPaneConstants
import javax.swing.SwingConstants
import javax.swing.event.AncestorEvent
import javax.swing.event.AncestorListener

/**
 * Wraps one remote ConfigurableInfo. Id, parent id, name, weight, project level, top-component
 * support and class-cast checks are all read from it, except where overrideId or overrideParentId
 * replaced the id or parent id.
 */
open class ThinClientRemoteConfigurable(
  private val settingsSession: RemoteSettingsSession,
  private val session: ClientAppSession,
  private val configurableInfo: ConfigurableInfo,
) : HierarchicalConfigurable,
  Weighted,
  TopComponentProvider,
  VariableProjectAppLevel,
  ConfigurableProjectProvider,
  ConfigurableMarkerProvider,
  NoScroll,
  NoMargin,
  ClassCastChecker,
  SearchableConfigurable,
  RemoteConfigurableMarker {

  companion object {
    /**
     * encryptedStrings is filled once, when the class is initialised, by unpackStrings;
     * decryptedStrings is a cache at the same indices, filled lazily by decrypt, so each entry is
     * decoded at most once.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()
    private val decryptedStrings = arrayOfNulls<String>(27)

    private val LOG = Logger.getInstance(ThinClientRemoteConfigurable::class.java)

    // Splits the two packed blocks into length-prefixed chunks and unmasks each chunk
    private fun unpackStrings(): Array<String?> {
      // Walks two packed blocks in turn, cutting each into chunks whose length is given by the
      // character just before the chunk. The first chunk of the first block has a fixed length of
      // 15, and the first chunk of the second block a fixed length of 8.
      val strings = arrayOfNulls<String>(27)
      var count = 0
      var data = ""
      var chunkLength = 15
      var salt = 2
      var lastBlock = false
      // Starting at -1 makes the first increment land on index 0; on later rounds the increment
      // steps over the length character that was just read.
      var offset = -1
      while (true) {
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        var i = 0
        do {
          // The mask cycles with the character's position modulo 7 and is combined with the
          // block's salt, so equal characters at different positions are unmasked differently.
          val mask = when (i % 7) {
            0 -> 20
            1 -> 73
            2 -> 5
            3 -> 100
            4 -> 46
            5 -> 60
            else -> 60
          }
          // For example, in the first block (salt 2) the character at position 0 is XORed with 2
          // xor 20 = 22.
          chars[i] = (chars[i].code xor (salt xor mask)).toChar()
          i++
        } while (i < chars.size)
        // Unmasked chunks are stored in order of appearance, so an entry's index is its position
        // across both blocks.
        strings[count++] = String(chars).intern()
        offset += chunkLength
        // If data remains, the character at the new offset holds the next chunk's length and the
        // loop goes on in the same block.
        if (offset < data.length) {
          chunkLength = data[offset].code
          continue
        }
        // When the first block is used up, the second block is loaded with salt 120; when the
        // second block is used up, the loop ends.
        if (lastBlock) break
        data = ""
        chunkLength = 8
        salt = 120
        offset = -1
        lastBlock = true
      }
      return strings
    }

    // Decodes an entry of the packed string table once and caches it
    private fun decrypt(indexSeed: Int, keySeed: Int, salt: Int): String {
      // The table index comes from the low 16 bits of indexSeed xor salt xor a fixed constant.
      // Callers that pass the same seeds and salt therefore hit the same cached entry.
      val index = (indexSeed xor salt xor 0xffffd506.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The entry's first character selects a shift from a fixed 256-way lookup; any value
        // outside 0 to 254 falls to the else branch.
        val shift = when (chars[0].code and 0xff) {
          0 -> 57
          1 -> 33
          2 -> 190
          3 -> 121
          4 -> 82
          5 -> 72
          6 -> 39
          7 -> 66
          8 -> 163
          9 -> 19
          10 -> 38
          11 -> 189
          12 -> 160
          13 -> 5
          14 -> 78
          15 -> 150
          16 -> 128
          17 -> 159
          18 -> 177
          19 -> 8
          20 -> 42
          21 -> 203
          22 -> 205
          23 -> 67
          24 -> 90
          25 -> 251
          26 -> 173
          27 -> 188
          28 -> 239
          29 -> 86
          30 -> 158
          31 -> 192
          32 -> 11
          33 -> 219
          34 -> 37
          35 -> 23
          36 -> 80
          37 -> 243
          38 -> 207
          39 -> 168
          40 -> 206
          41 -> 197
          42 -> 215
          43 -> 202
          44 -> 142
          45 -> 53
          46 -> 209
          47 -> 144
          48 -> 228
          49 -> 115
          50 -> 184
          51 -> 217
          52 -> 52
          53 -> 147
          54 -> 85
          55 -> 183
          56 -> 124
          57 -> 17
          58 -> 216
          59 -> 165
          60 -> 97
          61 -> 100
          62 -> 231
          63 -> 94
          64 -> 225
          65 -> 220
          66 -> 55
          67 -> 196
          68 -> 241
          69 -> 167
          70 -> 181
          71 -> 254
          72 -> 28
          73 -> 132
          74 -> 130
          75 -> 49
          76 -> 214
          77 -> 232
          78 -> 6
          79 -> 70
          80 -> 154
          81 -> 12
          82 -> 87
          83 -> 14
          84 -> 250
          85 -> 172
          86 -> 153
          87 -> 75
          88 -> 101
          89 -> 178
          90 -> 95
          91 -> 109
          92 -> 149
          93 -> 73
          94 -> 30
          95 -> 145
          96 -> 111
          97 -> 244
          98 -> 22
          99 -> 31
          100 -> 112
          101 -> 161
          102 -> 118
          103 -> 10
          104 -> 79
          105 -> 224
          106 -> 238
          107 -> 44
          108 -> 211
          109 -> 157
          110 -> 151
          111 -> 195
          112 -> 29
          113 -> 81
          114 -> 174
          115 -> 227
          116 -> 176
          117 -> 155
          118 -> 245
          119 -> 253
          120 -> 137
          121 -> 171
          122 -> 88
          123 -> 20
          124 -> 45
          125 -> 156
          126 -> 15
          127 -> 175
          128 -> 114
          129 -> 226
          130 -> 152
          131 -> 104
          132 -> 140
          133 -> 26
          134 -> 169
          135 -> 71
          136 -> 107
          137 -> 98
          138 -> 252
          139 -> 35
          140 -> 131
          141 -> 77
          142 -> 36
          143 -> 223
          144 -> 201
          145 -> 199
          146 -> 46
          147 -> 62
          148 -> 194
          149 -> 222
          150 -> 106
          151 -> 24
          152 -> 65
          153 -> 221
          154 -> 92
          155 -> 2
          156 -> 40
          157 -> 233
          158 -> 210
          159 -> 247
          160 -> 236
          161 -> 83
          162 -> 18
          163 -> 187
          164 -> 9
          165 -> 170
          166 -> 64
          167 -> 136
          168 -> 91
          169 -> 235
          170 -> 198
          171 -> 242
          172 -> 164
          173 -> 212
          174 -> 43
          175 -> 102
          176 -> 51
          177 -> 204
          178 -> 93
          179 -> 0
          180 -> 249
          181 -> 41
          182 -> 105
          183 -> 135
          184 -> 230
          185 -> 68
          186 -> 54
          187 -> 110
          188 -> 180
          189 -> 213
          190 -> 1
          191 -> 185
          192 -> 89
          193 -> 186
          194 -> 4
          195 -> 34
          196 -> 48
          197 -> 108
          198 -> 56
          199 -> 119
          200 -> 134
          201 -> 7
          202 -> 32
          203 -> 208
          204 -> 3
          205 -> 61
          206 -> 50
          207 -> 69
          208 -> 27
          209 -> 237
          210 -> 133
          211 -> 193
          212 -> 246
          213 -> 47
          214 -> 234
          215 -> 122
          216 -> 76
          217 -> 116
          218 -> 13
          219 -> 255
          220 -> 240
          221 -> 21
          222 -> 59
          223 -> 182
          224 -> 126
          225 -> 248
          226 -> 218
          227 -> 200
          228 -> 117
          229 -> 139
          230 -> 16
          231 -> 146
          232 -> 162
          233 -> 25
          234 -> 113
          235 -> 84
          236 -> 96
          237 -> 99
          238 -> 103
          239 -> 179
          240 -> 63
          241 -> 120
          242 -> 74
          243 -> 166
          244 -> 123
          245 -> 60
          246 -> 129
          247 -> 191
          248 -> 127
          249 -> 141
          250 -> 58
          251 -> 143
          252 -> 148
          253 -> 229
          254 -> 138
          else -> 125
        }
        val key = keySeed xor salt
        // Two 8-bit keys come from the low byte and the second byte of keySeed xor salt, each
        // lowered by the shift and wrapped into 0..255.
        var evenKey = (key and 0xff) - shift
        // Example: a low byte of 10 with a shift of 57 gives -47, which wraps to 209.
        if (evenKey < 0) evenKey += 256
        var oddKey = ((key and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        // Even positions use evenKey and odd positions use oddKey. After each character its key is
        // rotated right by 3 bits within a byte and XORed with the decoded character, so every key
        // depends on all earlier characters at the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotation example: 209 is 11010001; ushr 3 gives 26, shl 5 masked to a byte gives 32,
            // and 26 or 32 = 58, which is 00111010.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // The decoded string is interned and cached, so later calls with the same index skip the
        // whole decoding.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }

  //region Component
  /**
   * Component Model
   */

  private var myConfigurableModel: ConfigurableModel? = null

  /**
   * Loading panel
   */

  private var myLoadingPanel: JBLoadingPanel? = null

  /**
   * The view currently shown inside the loading panel. It is null while loading and after the view
   * is reclaimed, and disposeContentComponentIfPossible uses it as its key.
   */
  var myLoadingPanelContent: JComponent? = null

  /**
   * Tracked by the ancestor listener from createComponent; while true,
   * disposeContentComponentIfPossible leaves the content in place.
   */
  var isLoadingPanelVisible: Boolean = false

  /**
   * The remote top view, once it has arrived. The termination handler and
   * disposeTopComponentIfPossible use it to find the view in the cache and in the panel.
   */
  var myTopComponent: JComponent? = null

  /**
   * Created on first access. It is null when the remote page does not provide a top component, and
   * getCenterComponent then throws.
   */
  private val myTopComponentPanel = lazy { if (isAvailable()) JPanel(BorderLayout()) else null }

  /**
   * Set by the top panel's ancestor listener; while true, disposeTopComponentIfPossible keeps the
   * top view.
   */
  private var isTopComponentPanelVisible: Boolean = false

  /**
   * The local controller comes from getCenterComponent and the remote model from the backend, in
   * either order. Linking happens only once both are present, and the flag keeps the advises from
   * being added twice.
   */
  private var localTopComponentController: TopComponentController? = null
  private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
  private var isRemoteTopComponentControllerLinked: Boolean = false

  /**
   * Overridden id, if any
   */

  private var overriddenId: String? = null
  /**
   * Only getId reads the override; the ConfigurableModel and its registration in the settings
   * session still use configurableInfo.id.
   */
  fun overrideId(newId: String) {
    overriddenId = newId
  }

  /**
   * Overridden parent id, if any
   */

  private var overriddenParentId: String? = null
  /**
   * Only getParentId reads this override; configurableInfo.parentId is left unchanged.
   */
  fun overrideParentId(newParentId: String) {
    overriddenParentId = newParentId
  }

  override fun getId() = overriddenId ?: configurableInfo.id

  /**
   * Lifetime of the Swing components, terminated in disposeUIResources
   */
  private val mySwingComponentLifetimeDefinition = ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime()
  private val mySwingComponentLifetime get() = mySwingComponentLifetimeDefinition.lifetime

  /**
   * Taken for this configurable's project, or for no project when the page is application-level.
   * getProject reads only configurableInfo, which the constructor has already set.
   */
  val directTransferComponentsCache = ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(getProject())

  init {
    // On termination the cached views are dropped from the transfer cache, so the cache no longer
    // holds views of a disposed page. Clearing the link flag lets a later pair of controllers be
    // linked again.
    mySwingComponentLifetime.onTermination {
      LOG.trace(decrypt(876465090 - 36131, -876465090 + 34548, 14632077159318L.toInt()) + getId())
      myLoadingPanelContent?.let { directTransferComponentsCache.remove(it) }
      myTopComponent?.let { directTransferComponentsCache.remove(it) }
      isRemoteTopComponentControllerLinked = false
    }
  }

  /**
   * Returns a loading panel without asking for content. requestContent and requestTopComponent
   * must come after this call, because both throw IllegalStateException while myConfigurableModel
   * is null.
   */
  override fun createComponent(): JComponent? {
    IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()

    // Create loading panel
    val loadingPanel = JBLoadingPanel(BorderLayout(), mySwingComponentLifetime.createNestedDisposable())
    loadingPanel.name = decrypt(-1092730590 - 9725, -1092730590 + 15550, 96732346175014L.toInt())
    myLoadingPanel = loadingPanel

    // Loading starts at once and stops only when setLoadedContent receives the remote or default
    // view.
    loadingPanel.startLoading()
    loadingPanel.addAncestorListener(object : AncestorListener {
      override fun ancestorAdded(event: AncestorEvent?) {
        isLoadingPanelVisible = true
      }

      override fun ancestorRemoved(event: AncestorEvent?) {
        isLoadingPanelVisible = false
      }

      override fun ancestorMoved(event: AncestorEvent?) {
      }
    })

    // The lazy top panel is touched only when it exists, so pages without a top component never
    // create it.
    if (isAvailable()) {
      myTopComponentPanel.value?.addAncestorListener(object : AncestorListenerAdapter() {
        override fun ancestorAdded(event: AncestorEvent) {
          isTopComponentPanelVisible = true
        }

        override fun ancestorRemoved(event: AncestorEvent) {
          isTopComponentPanelVisible = false
        }
      })
    }

    // Create configurable model, and request editor updates on modification changes
    val configurableModel = ConfigurableModel(configurableInfo.id).apply {
      // Every change of the remote modified flag asks the open settings editor, through the
      // message bus, to ask this page again.
      isModified.advise(mySwingComponentLifetime) {
        ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC)
          .requestUpdate(this@ThinClientRemoteConfigurable)
      }
    }
    // The model is kept here for the request and Configurable methods. It is then put into the
    // session keyed by configurableInfo.id, not by an overridden id, and removed when the Swing
    // lifetime ends.
    myConfigurableModel = configurableModel

    // Register configurable model
    settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, configurableModel)

    return loadingPanel
  }

  /**
   * Does nothing while a content request is already held by the model. After
   * disposeContentComponentIfPossible clears it, a new call requests fresh content. The one-shot
   * advise is attached before the request is set, so the reply cannot arrive unobserved.
   */
  fun requestContent() {

    // Get configurable model
    val configurableModel = myConfigurableModel ?: throw IllegalStateException()

    // Skip, if component was requested already
    if (configurableModel.contentComponent.value != null) return

    // Create component model
    val contentComponent = ConfigurableComponent()

    // Show the content, once it arrives
    contentComponent.content.adviseOnce(mySwingComponentLifetime) { contentModel ->
      val component = when (contentModel) {

        // Use the remote component
        is BeControlConfigurableComponentContent -> contentModel.beControl.getView(mySwingComponentLifetime)

        // Use the default component
        is EmptyConfigurableComponentContent -> createDefaultContent()

        else -> throw IllegalStateException(
          decrypt(-633068100 - 35528, -633068100 - 36895, 90401104744416L.toInt()) + contentModel.javaClass)
      }

      LOG.trace(decrypt(-633068100 - 35527, -633068100 - 14257, 90401104744416L.toInt()) + getId())
      // Putting the view first in the cache records it as most recent; the callback lets the cache
      // ask for it to be reclaimed later, and that only succeeds once it is out of the cache and
      // not visible.
      directTransferComponentsCache.putAsFirst(component) { disposeContentComponentIfPossible() }

      // Get the loading panel
      val loadingPanel = myLoadingPanel ?: throw IllegalStateException()
      // Fails with IllegalStateException if the loading panel is missing when the content arrives.
      setLoadedContent(loadingPanel, component)
    }

    // Enqueue component model request
    configurableModel.contentComponent.set(contentComponent)
  }

  /**
   * Works like requestContent, but for the top component: it does nothing while a request is
   * pending, and it listens for both the view and the remote controller model.
   */
  fun requestTopComponent() {

    // Get configurable model
    val configurableModel = myConfigurableModel ?: throw IllegalStateException()

    // Skip, if component was requested already
    if (configurableModel.topComponentModel.value != null) return

    // Create component model
    val topComponentModel = TopComponentModel()

    // Show the top component, once it arrives
    topComponentModel.topComponent.adviseOnce(mySwingComponentLifetime) {

      // Set the top component
      val topComponent = it.getView(mySwingComponentLifetime)
      myTopComponent = topComponent
      LOG.trace(decrypt(-1232189070 - 59755, 1232320140 - 58282, 46893685191956L.toInt()) + getId())
      // As with content, the cache may later call back to free the top view, subject to the checks
      // in disposeTopComponentIfPossible.
      directTransferComponentsCache.putAsFirst(topComponent) { disposeTopComponentIfPossible() }

      // Get the top component panel
      val topComponentPanel = myTopComponentPanel.value
                              ?: throw IllegalStateException(
                                decrypt(-1232189070 - 59758, 1232320140 - 47596, 46893685191956L.toInt()))
      // The panel is revalidated after adding so that the new view is laid out in the editor's
      // header.
      topComponentPanel.add(topComponent, decrypt(-1232189070 - 59735, -1232320140 + 59171, 46893685191956L.toInt()))

      // Refresh the panel
      topComponentPanel.revalidate()
    }

    // Get the top component controller model
    topComponentModel.topComponentControllerModel.adviseOnce(mySwingComponentLifetime) {

      // Save the top component controller model
      remoteTopComponentControllerModel = it

      // Try to link corresponding models
      tryToLinkRemoteTopComponentController()
    }

    // Enqueue top component model request
    configurableModel.topComponentModel.set(topComponentModel)
  }

  /**
   * Sets the loaded component to the panel
   */

  private fun setLoadedContent(panel: JBLoadingPanel, component: JComponent) {
    // Stops the spinner before adding the view and records the view so that it can later be
    // reclaimed.
    panel.stopLoading()
    myLoadingPanelContent = component
    panel.add(component, decrypt(1781896650 + 42529, 1781896650 + 28328, 29062261763819L.toInt()))
    component.revalidate()
  }

  /**
   * Removes the loaded component from the panel
   */

  private fun removeLoadedContent(panel: JBLoadingPanel) {
    // Removes from myLoadingPanel's content panel, which is the same panel callers pass in, then
    // clears the reference and shows the spinner again until new content is requested.
    myLoadingPanelContent?.let { myLoadingPanel?.contentPanel?.remove(it) }

    myLoadingPanelContent = null
    panel.startLoading()
  }

  /**
   * Creates the default content
   */

  private fun createDefaultContent(): JComponent {
    // Used when the backend sends empty content. With no children it shows a centred label at a
    // preferred size of 800 by 600; otherwise it shows a title and a link for each child.
    val component = BorderLayoutPanel().apply { border = JBUI.Borders.empty(11, 16, 16, 16) }
    val children = configurableInfo.children
    // A null list and an empty list both lead to the label-only page.
    if (children == null || children.isEmpty()) {
      val label =
        JLabel(IdeBundle.message(decrypt(228061800 + 32851, 228061800 + 32675, 126409249367994L.toInt())), SwingConstants.CENTER)
      component.add(decrypt(228061800 + 32845, 228061800 + 12241, 126409249367994L.toInt()), label)
      component.preferredSize = JBUI.size(800, 600)
      return component
    }
    // The description is used as the title when present; otherwise the display name is used.
    val title = configurableInfo.description ?: configurableInfo.displayName
    component.addToTop(JLabel(title))
    val panel = JPanel()
    panel.layout = BoxLayout(panel, BoxLayout.Y_AXIS)
    panel.add(Box.createVerticalStrut(10))
    component.add(panel, decrypt(228061800 + 32845, 228061800 + 12241, 126409249367994L.toInt()))
    for (child in children) {
      // Entries of other types are skipped without a link.
      if (child !is ConfigurableChild) continue
      val listener = ActionListener {
        // The child is looked up only when the link is clicked; if no configurable matches its id,
        // a warning is logged and nothing is selected.
        val childConfigurable =
          ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session).getConfigurableFromId(getProject(), child.id)
        if (childConfigurable == null) {
          LOG.warn(decrypt(1102560840 - 23175, 1102560840 - 44801, 132842235934431L.toInt()) + child.id +
                   decrypt(1102560840 - 23176, -1102560840 + 27741, 132842235934431L.toInt()))
          return@ActionListener
        }
        // Selection goes through the nearest enclosing SettingsEditor; if the page is not inside
        // one, the click does nothing.
        val nearestEditor = ComponentUtil.getParentOfType(SettingsEditor::class.java, component)
        nearestEditor?.select(childConfigurable)
      }
      val link = ActionLink(child.displayName, listener)
      link.border = JBUI.Borders.empty(1, 17, 3, 1)
      panel.add(link)
    }

    // Horizontal scrolling is turned off, so long links are clipped instead of widening the page.
    val scroll = ScrollPaneFactory.createScrollPane(component, true)
    scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER)
    return scroll
  }
  //endregion

  //region Configurable
  override fun isModified(): Boolean {
    // Asks the backend to recheck, then returns the last locally known flag; false before
    // createComponent has run.
    myConfigurableModel?.checkIsModified?.fire()
    return myConfigurableModel?.isModified?.value ?: false
  }

  override fun apply() {
    myConfigurableModel?.apply?.fire(Unit)
  }

  override fun reset() {
    // Reset is sent only when content has arrived and is a ConfigurableComponentContent. Before
    // the content arrives, or after it has been reclaimed, nothing is sent.
    when (myConfigurableModel?.contentComponent?.value?.content?.valueOrNull) {
      is ConfigurableComponentContent -> myConfigurableModel?.reset?.fire(Unit)
    }
  }

  override fun disposeUIResources() {
    // Terminating the lifetime ends every advise, removes the model from the session, disposes the
    // loading panel's nested disposable and runs the cache cleanup in init.
    mySwingComponentLifetimeDefinition.terminate()
  }
  //endregion

  //region HierarchicalConfigurable
  @NlsContexts.ConfigurableName
  @Contract(pure = true)
  override fun getDisplayName(): String {
    return configurableInfo.displayName
  }

  override fun getParentId(): String? {
    // An override set with overrideParentId takes precedence over the remote parent id.
    return overriddenParentId ?: configurableInfo.parentId
  }

  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    if (configurable == null) return this
    // Returns a new wrapper and does not change this instance; a null child gives back this
    // instance unchanged.
    return ThinClientCompositeConfigurableWrapper(this, configurable)
  }
  //endregion

  //region TopComponentProvider

  override fun getCenterComponent(controller: TopComponentController): Component {

    // Remember the controller
    localTopComponentController = controller

    // Try to link corresponding models
    tryToLinkRemoteTopComponentController()

    // Return the top panel
    return myTopComponentPanel.value ?: throw IllegalStateException()
  }

  /**
   * Called both when the local controller is supplied and when the remote model arrives, because
   * either can come first. The link is set up only once both exist.
   */
  private fun tryToLinkRemoteTopComponentController() {

    // Unpack models, or skip
    val localController = localTopComponentController ?: return
    val remoteController = remoteTopComponentControllerModel ?: return

    // Check, if the models are already linked, skip if they are
    if (isRemoteTopComponentControllerLinked) return
    // The flag is set before advising, so the advises are attached once per link; reclaiming the
    // top component or terminating the lifetime clears it.
    isRemoteTopComponentControllerLinked = true

    // Set the top left component
    remoteController.topLeftComponent.advise(mySwingComponentLifetime) {
      // A null remote left component clears the controller's left component.
      localController.setLeftComponent(it?.getView(mySwingComponentLifetime))
    }

    // Enable or disable the progress
    remoteController.showProgress.advise(mySwingComponentLifetime) { isVisible ->
      localController.showProgress(isVisible)
    }

    // Hide or show the project
    remoteController.showProject.advise(mySwingComponentLifetime) { isVisible ->
      localController.showProject(isVisible)
    }
  }

  /**
   * Also decides whether myTopComponentPanel is ever created.
   */
  override fun isAvailable() = configurableInfo.isTopComponentProvider

  //endregion

  /**
   * Frees the content component, unless it is still cached or its panel is visible
   */

  fun disposeContentComponentIfPossible() {
    // Skip, if the component is reclaimed
    val loadingPanelContent = myLoadingPanelContent ?: return

    // Skip, if the component is still cached
    if (directTransferComponentsCache.contains(loadingPanelContent)) return

    // Skip, if the panel is visible
    if (isLoadingPanelVisible) return

    // Reached only when the content exists, is no longer cached and is not on screen; then the
    // view is removed and the model's request is cleared so that requestContent can ask again.
    LOG.trace(decrypt(-1594990830 - 17471, -1594990830 - 11939, 36452982443993L.toInt()) + getId())

    // Reclaim the component
    myLoadingPanel?.let { removeLoadedContent(it) }
    myLoadingPanelContent = null

    // Get the configurable model, or skip
    val configurableModel = myConfigurableModel ?: return

    // Reclaim the model
    configurableModel.contentComponent.set(null)
  }

  /**
   * Frees the top component, unless it is still cached or its panel is visible
   */

  fun disposeTopComponentIfPossible() {
    // Skip, if the component is reclaimed
    val topComponent = myTopComponent ?: return

    // Skip, if the component is still cached
    if (directTransferComponentsCache.contains(topComponent)) return

    // Skip, if the panel is visible
    if (isTopComponentPanelVisible) return

    LOG.trace(decrypt(-628611720 - 10059, 628611720 + 27971, 45299648703270L.toInt()) + getId())

    // Reclaim the component
    myTopComponent?.let { myTopComponentPanel.value?.remove(it) }
    // Clearing the request lets requestTopComponent ask again, and clearing the link flag lets the
    // next controller model be linked.
    myTopComponent = null

    // Reclaim the model
    myConfigurableModel?.topComponentModel?.set(null)

    // Reclaim the controller models
    isRemoteTopComponentControllerLinked = false
  }

  //region Weighted
  override fun getWeight(): Int {
    return configurableInfo.weight
  }
  //endregion

  //region ConfigurableProjectProvider
  override fun isProjectLevel(): Boolean {
    // A page is project-level exactly when the remote info carries a project id; getProject
    // resolves that id, and returns null for application-level pages.
    return configurableInfo.projectId != null
  }

  override fun getProject(): Project? {
    val projectId = configurableInfo.projectId
    return projectId?.toProject()
  }
  //endregion

  //region ConfigurableMarkerProvider
  private var markerText: String? = null

  override fun getMarkerText(): String? {
    return markerText
  }

  override fun setMarkerText(text: String?) {
    markerText = text
  }
  //endregion

  //region ClassCastChecker
  override fun <T> tryToCast(type: Class<T>): Boolean {
    // Matches only when the remote class name equals the type's name exactly, so a supertype or
    // interface of that class is not matched.
    return configurableInfo.className == type.name
  }
  //endregion
}
