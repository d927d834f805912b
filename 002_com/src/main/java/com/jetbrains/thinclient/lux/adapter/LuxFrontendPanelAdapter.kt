/*
 * Connects a Swing panel to a reactive LxPanel model in both directions. Model size limits,
 * preferred size, cursor and local components are applied to the panel. Panel size, screen
 * position, visibility and graphics configuration are written back into the model. All
 * subscriptions are made in init against the given lifetime, so they and any added child
 * components end with it. Resizes can be delayed and merged through a queue whose delay comes from
 * the registry. Registered signal listeners receive a name and value for each model change
 * received and each value sent. Log text, registry keys and signal names come from a cached
 * decoding table in the companion object.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.protocol.transport.stats.TransportStatisticsData
import com.intellij.platform.split.connection.protocol.wire.WireStatsMode
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxLocalComponentId
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxSize
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.awt.Component
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent
import javax.swing.SwingUtilities

/**
 * The lifetime bounds every subscription, queued coroutine and child component added here; the
 * renderer draws model.graphics onto the panel.
 */
internal class LuxFrontendPanelAdapter(
  private val lifetime: Lifetime,
  private val panel: LuxFrontendPanel,
  private val model: LxPanel,
) {


  private val logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
  /**
   * A second logger whose category is a decoded prefix plus this class name. When its trace level
   * is enabled, each setter logs a bare Throwable so the caller's stack is recorded.
   */
  private val paranoidLogger = Logger.getInstance(decodeString(988267800 + 22074, 988267800 + 29524, 28375860611002L) + LuxFrontendPanelAdapter::class.java.name)

  companion object {
    // Seven per-position keys. A chunk character at index j is XORed with blockKey xor
    // CHUNK_KEYS[j % 7], so the pattern repeats every seven characters.
    private val CHUNK_KEYS = intArrayOf(80, 103, 26, 58, 89, 123, 73)

    // A 256-entry table indexed by the low byte of an entry's first encoded character. The value
    // it gives is subtracted from both starting keys in decodeString.
    private val CHAR_TABLE = intArrayOf(
      100, 118, 154, 129, 210, 171, 152, 101, 97, 255, 121, 204, 207, 222, 194, 181,
      57, 0, 187, 209, 137, 66, 76, 13, 117, 227, 34, 230, 28, 201, 144, 78,
      173, 73, 65, 211, 140, 157, 177, 54, 138, 114, 234, 180, 150, 212, 102, 21,
      252, 199, 130, 119, 189, 159, 23, 224, 250, 14, 32, 40, 248, 25, 147, 4,
      1, 49, 220, 109, 153, 64, 83, 72, 47, 239, 99, 79, 215, 125, 202, 156,
      55, 29, 192, 75, 165, 228, 16, 43, 166, 48, 167, 90, 163, 172, 86, 18,
      22, 104, 92, 225, 113, 176, 74, 8, 7, 223, 238, 169, 134, 139, 52, 111,
      141, 12, 133, 233, 182, 120, 10, 246, 81, 37, 26, 240, 236, 174, 244, 143,
      24, 51, 164, 122, 175, 108, 31, 80, 191, 190, 77, 69, 218, 67, 188, 242,
      42, 5, 132, 127, 131, 158, 151, 145, 128, 112, 9, 226, 221, 149, 106, 94,
      253, 142, 216, 63, 148, 68, 200, 3, 205, 249, 84, 197, 155, 56, 95, 251,
      19, 219, 20, 237, 195, 88, 116, 115, 231, 179, 126, 15, 33, 61, 214, 53,
      71, 50, 229, 35, 243, 105, 87, 217, 213, 135, 70, 103, 196, 59, 82, 44,
      183, 60, 235, 41, 161, 98, 123, 17, 110, 11, 124, 45, 27, 186, 170, 136,
      38, 160, 206, 89, 162, 193, 93, 30, 168, 36, 107, 241, 247, 62, 184, 146,
      245, 91, 185, 58, 6, 178, 96, 208, 198, 203, 2, 46, 254, 39, 232, 85,
    )

    // Companion properties initialise in declaration order, so CHUNK_KEYS must stay above this
    // line because unpackStrings reads it.
    private val ENCODED_STRINGS: Array<String?> = unpackStrings()
    // Lazily filled cache with the same 55 slots. Once a slot is set, later calls return it
    // without decoding again.
    private val DECODED_STRINGS = arrayOfNulls<String>(55)

    // Two packed blocks; each chunk is followed by the length of the next one.
    private fun unpackStrings(): Array<String?> {
      // count is not reset between blocks, so the second block's entries occupy the slots after
      // the first block's.
      val strings = arrayOfNulls<String>(55)
      var count = 0
      for ((packed, firstLength, blockKey) in listOf(Triple("", 8, 49), Triple("", 29, 106))) {
        var length = firstLength
        var start = 0
        while (true) {
          val chars = packed.substring(start, start + length).toCharArray()
          for (j in chars.indices) {
            // For example, with block key 49 at j = 0 the mask is 49 xor 80 = 97, and j = 7 reuses
            // the same mask.
            chars[j] = (chars[j].code xor (blockKey xor CHUNK_KEYS[j % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          start += length
          // Each chunk is followed by one character whose code is the length of the next chunk;
          // that character is skipped before reading on.
          if (start >= packed.length) break
          length = packed[start].code
          start++
        }
      }
      return strings
    }

    // Decodes and caches one entry of the packed string table.
    private fun decodeString(index: Int, mask: Int, seed: Long): String {
      // Only the low 32 bits of seed are used, both for the slot and for the key mix.
      val key = seed.toInt()
      // The slot is index xor key xor a constant, masked to 16 bits. It must fall within 0..54, or
      // the array access throws.
      val slot = (index xor key xor 0xffff9cec.toInt()) and 0xffff
      // On a cache hit, the encoded table is not touched.
      DECODED_STRINGS[slot]?.let { return it }
      val chars = ENCODED_STRINGS[slot]!!.toCharArray()
      val shift = CHAR_TABLE[chars[0].code and 0xff]
      val mixed = mask xor key
      // The subtraction can go below zero, and adding 256 wraps it back into 0..255. For example,
      // a low byte of 10 with a shift of 200 gives -190, which becomes 66.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd-position key starts from the second byte of the mixed value, minus the same shift.
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate keys. After each character, its key is rotated right
      // by 3 within 8 bits and XORed with the decoded character, so each output depends on every
      // earlier character of the same parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      // Interned and stored, so every caller with the same slot gets the same instance.
      val decoded = String(chars).intern()
      DECODED_STRINGS[slot] = decoded
      return decoded
    }
  }

  /**
   * Looked up on every access rather than held in a field.
   */
  private val clientService: LuxClientService get() = LuxClientService.getInstance()

  /**
   * Listeners are called in list order. Nothing here removes them when the lifetime ends.
   */
  val signalListeners = mutableListOf<LuxFrontendPanel.LuxComponentSignalListener>()

  private fun notifyListenersReceived(name: String, value: Any?) {
    signalListeners.forEach { it.signalReceived(name, value) }
  }

  private fun notifyListenersSent(name: String, value: Any?) {
    signalListeners.forEach { it.signalSent(name, value) }
  }

  /**
   * Written only by enableStatisticsGathering.
   */
  var statisticsData: TransportStatisticsData? = null
    private set

  /**
   * Integer registry value used as the merging delay for resize updates. Zero makes
   * updateSizeForModel push sizes immediately.
   */
  private val resizingTimespan = Registry.get(decodeString(988267800 + 22072, -988267800 - (-23642).toChar().code, 28375860611002L))
  /**
   * The queue is created active and is not tied to a particular component's visibility.
   */
  private val resizingQueue = MergingUpdateQueue(decodeString(988267800 + 22073, -988267800 - (-24812).toChar().code, 28375860611002L), resizingTimespan.asInteger(), true, MergingUpdateQueue.ANY_COMPONENT)

  private val renderer = LuxRenderer(lifetime, panel, model.graphics)
  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    // addUnique ties the listener to the caller's lifetime rather than to this adapter's.
    renderer.listeners.addUnique(lifetime, listener)
  }

  init {
    model.minimumSize.advise(lifetime, ::minimumSizeChanged)
    model.maximumSize.advise(lifetime, ::maximumSizeChanged)
    model.preferredSize.advise(lifetime, ::preferredSizeChanged)
    model.cursor.advise(lifetime, ::cursorChanged)
    panel.addComponentListener(LuxPanelResizeListener(panel))
    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))

    // Keeps the queue's delay in step with later registry edits. The listener is detached when the
    // nested disposable of the lifetime is disposed.
    resizingTimespan.addListener(
      object : RegistryValueListener {
        override fun afterValueChanged(value: RegistryValue) {
          resizingQueue.setMergingTimeSpan(value.asInteger())
        }
      },
      lifetime.createNestedDisposable())

    // view calls localComponentAdded for each local component with a per-entry lifetime, which
    // bindLocalComponent uses to undo the binding.
    model.localComponents.view(lifetime, ::localComponentAdded)

    // Refresh the renderer once the panel becomes showing
    panel.addHierarchyListener {
      // Reacts only to SHOWING_CHANGED events, and only to the change to showing.
      if ((it.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong()) != 0L) {
        if (panel.isShowing) {
          updateRenderer()
        }
      }
    }

    // Values that are null or not a GraphicsConfiguration are ignored.
    panel.addPropertyChangeListener(decodeString(988267800 + 22086, -988267800 - 20524, 28375860611002L)) {
      val graphicsConfiguration = it.newValue as? GraphicsConfiguration ?: return@addPropertyChangeListener
      val gcModel = graphicsConfiguration.toModel()
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(-136181730 + (-3131).toChar().code, -136181730 + (-11143).toChar().code, 127333031569187L) + model +
                     decodeString(-136181730 + (-3132).toChar().code, -136181730 + (-7392).toChar().code, 127333031569187L) + gcModel)
      }

      // Setting this property triggers the advise below, which refreshes the renderer.
      model.graphicsConfiguration.set(gcModel)
    }

    lifetime.addDisplayChangeListener {
      // Panel state is read on the Swing thread. A null configuration, when the panel has none,
      // skips the update.
      UIUtil.invokeLaterIfNeeded {
        val graphicsConfiguration = panel.graphicsConfiguration ?: return@invokeLaterIfNeeded
        val gcModel = graphicsConfiguration.toModel()
        if (logger.isTraceEnabled) {
          logger.trace(decodeString(-664787040 - 11586, -664787040 - 21441, 65073714325164L) + model +
                       decodeString(-664787040 - 11585, 664787040 + (-30518).toChar().code, 65073714325164L) + gcModel)
        }

        model.graphicsConfiguration.set(gcModel)
      }
    }

    // Runs for configuration changes from either source above.
    model.graphicsConfiguration.advise(lifetime) {
      updateRenderer()
    }
  }

  /**
   * The id is unused; the binding depends only on the component model.
   */
  private fun localComponentAdded(lf: Lifetime, id: LxLocalComponentId, lcModel: LxLocalComponent) = bindLocalComponent(lf, lcModel)

  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(-472638420 - (-28125).toChar().code, -472638420 - (-25704).toChar().code, 134261150324462L) + lcModel::class.simpleName +
                   decodeString(-472638420 - (-28130).toChar().code, 472638420 + (-31299).toChar().code, 134261150324462L) + model.location)
    }

    // Listeners are told about the component before a binder is looked up, even when none accepts
    // it.
    notifyListenersReceived(decodeString(-472638420 - (-28131).toChar().code, -472638420 - (-27468).toChar().code, 134261150324462L), lcModel)

    // The first extension whose accept returns true wins. If none does, the component is neither
    // bound nor subscribed.
    val binder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList.find {
      it.accept(lcModel)
    } ?: return
    val component = binder.bind(lifetime, lcModel, panel)
    lcModel.bounds.advise(lifetime) {
      boundsChanged(lcModel, component, it)
    }
    lcModel.visible.advise(lifetime) {
      visibleChanged(lcModel, component, it)
    }


    // The component is added only if the lifetime is still alive, and it is removed when that
    // lifetime terminates.
    lifetime.bracketIfAlive({
                              panel.add(component)
                            },
                            {
                              panel.remove(component)
                            })
  }

  fun setVisible(v: Boolean) {
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(595451010 + 12837, -595451010 - 22334, 24437768426053L) + model.visible.valueOrNull +
                   decodeString(595451010 + 12836, 595451010 + 14102, 24437768426053L) + v +
                   decodeString(595451010 + 12855, 595451010 + 30440, 24437768426053L) + model.location)
    }

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    notifyListenersSent(decodeString(595451010 + 12854, 595451010 + 16940, 24437768426053L), v)
    // When turning on, the renderer is refreshed before model.visible is set. Turning off only
    // sets the flag.
    if (v) {
      updateRenderer()
    }
    model.visible.set(v)
  }

  /**
   * Each instance has a fresh identity object, so merging relies on canEat. Any pending
   * ResizeUpdate can absorb another, so a burst inside one delay window ends as one size push that
   * reads the panel's latest size.
   */
  private inner class ResizeUpdate : Update(Any()) {
    override fun run() {
      launchOnEDT { doUpdateSizeForModel() }
    }

    override fun canEat(update: Update): Boolean {
      return update is ResizeUpdate
    }
  }

  /**
   * False while the model has no value yet.
   */
  val isVisible: Boolean get() = model.visible.valueOrDefault(false)

  fun enableStatisticsGathering() {
    val statsMode = clientService.wireStats?.statsMode
    // A null wireStats gives a null statsMode, which also throws. Past this check, wireStats is
    // non-null because statsMode was read from it.
    if (statsMode != WireStatsMode.PerEntity) {
      throw IllegalArgumentException(decodeString(-90307230 + 28201, 90307230 - 6476, 123544824573813L))
    }

    statisticsData = clientService.wireStats!!.addCumulativeEntity(model.rdid)
  }

  fun updatePositionForModel() {
    // AWT throws IllegalComponentStateException here if the panel is not showing.
    val location = panel.locationOnScreen

    notifyListenersSent(decodeString(1311486420 - (-3622).toChar().code, 1311355350 + (-7990).toChar().code, 91653290664709L), location.toLx())
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(1311486420 - (-3625).toChar().code, -1311486420 + (-4281).toChar().code, 91653290664709L) + model.position.valueOrNull +
                   decodeString(1311486420 - (-3624).toChar().code, -1311486420 + (-4338).toChar().code, 91653290664709L) + location.toLx() +
                   decodeString(1311486420 - (-3621).toChar().code, 1311486420 - (-12374).toChar().code, 91653290664709L) + model.location)
    }

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    model.position.set(location.toLx())
  }

  fun updateSizeForModel() {
    val size = panel.size
    val current = size.toLx()
    // Unchanged sizes return before any visibility change or queuing.
    if (current == model.size.valueOrNull) {
      return
    }

    val isNull = model.size.valueOrNull == null
    val frontend = model.layoutSource == LuxLayoutSource.Frontend
    if (frontend) {
      // With the frontend as layout source, a size change first makes a hidden panel visible,
      // which also refreshes the renderer.
      if (!isVisible) {
        setVisible(true)
      }
    }
    // The first size, when the model has none, is always pushed at once. Later sizes are queued
    // unless the delay is 0.
    if (!isNull) {
      if (resizingTimespan.asInteger() != 0) {
        resizingQueue.queue(ResizeUpdate())
        return
      }
    }

    doUpdateSizeForModel()
  }

  private fun doUpdateSizeForModel() {
    val size = panel.size
    // Sizes of 1 or less in either dimension are dropped. For example, 1x400 is never sent,
    // because queued runs also pass through here.
    if (size.width <= 1 || size.height <= 1) {
      return
    }

    notifyListenersSent(decodeString(1943637030 - (-379).toChar().code, -1943637030 + (-24378).toChar().code, 138978903134554L), size.toLx())
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(1943637030 - (-392).toChar().code, -1943637030 + (-25189).toChar().code, 138978903134554L) + model.size.valueOrNull +
                   decodeString(1943637030 - (-381).toChar().code, -1943637030 + (-25717).toChar().code, 138978903134554L) + size.toLx() +
                   decodeString(1943637030 - (-384).toChar().code, 1943637030 - (-17487).toChar().code, 138978903134554L) + model.location)
    }

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    model.size.set(size.toLx())
  }

  fun updateRenderer() {
    // Becomes a no-op once the lifetime has terminated.
    lifetime.executeIfAlive {
      renderer.updateRenderer()
    }
  }

  fun paintComponent(g: Graphics) {
    // Assumes a Graphics2D; any other Graphics fails with ClassCastException.
    renderer.draw(g as Graphics2D)
  }

  /**
   * Runs in the lifetime's coroutine scope, so it is cancelled with the lifetime. Any modality
   * lets it run while a modal dialog is open.
   */
  protected fun launchOnEDT(runnable: () -> Unit): Job = lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) { runnable() }

  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    notifyListenersSent(decodeString(-21364410 + 28891, -21364410 + 27236, 48077885271766L), null)
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(-21364410 + 28896, -21364410 + 748, 48077885271766L) + model.location)
    }

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    // The callback chain runs only when the host reports success for the repaint request.
    model.requestRepaint.startAndAdviseSuccess(Unit) {
      forceHostToRepaintFinished(repaintFinishCb)
    }
  }

  private fun forceHostToRepaintFinished(repaintFinishCb: (() -> Unit)?) {
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(-65403930 - 14998, -65403930 - 9861, 34110695691657L) + model.location)
    }
    // Without a callback, completion is only logged.
    if (repaintFinishCb == null) {
      return
    }

    // A registry flag decides whether the callback is deferred to the Swing event queue or called
    // directly on the thread that delivered the result.
    if (Registry.`is`(decodeString(-65403930 - 14995, -65403930 - 2932, 34110695691657L))) {
      SwingUtilities.invokeLater {
        repaintFinishCb()
      }
    }
    else {
      repaintFinishCb()
    }
  }

  internal val bitmapSizeInBytes: Long get() = renderer.bitmapSizeInBytes

  override fun toString(): String {
    // Class simple name, a decoded separator, then the panel's luxId.
    return this::class.simpleName + decodeString(-193197180 + (-11620).toChar().code, -193197180 + (-7277).toChar().code, 8379674346193L) + panel.luxId
  }

  private fun minimumSizeChanged(it: LxSize) {
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(1759614750 + (-24693).toChar().code, 1759614750 + 28845, 88345717615204L) + it +
                   decodeString(1759614750 + (-24710).toChar().code, 1759614750 + (-11219).toChar().code, 88345717615204L) + model.location)
    }
    notifyListenersReceived(decodeString(1759614750 + (-24692).toChar().code, 1759614750 + (-22664).toChar().code, 88345717615204L), it)
    // revalidate makes the layout rerun with the new limit.
    panel.minimumSize = it.fromLx()
    panel.revalidate()
  }

  private fun maximumSizeChanged(it: LxSize) {
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(-1900646070 - 16075, 1900646070 - 797, 104936541630135L) + it +
                   decodeString(-1900646070 - 16127, -1900646070 - 434, 104936541630135L) + model.location)
    }
    notifyListenersReceived(decodeString(-1900646070 - 16076, -1900646070 - 1098, 104936541630135L), it)
    panel.maximumSize = it.fromLx()
    panel.revalidate()
  }

  private fun preferredSizeChanged(it: LxSize) {
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(1558422300 - (-12181).toChar().code, 1558422300 - (-891).toChar().code, 73347893120635L) + it +
                   decodeString(1558422300 - (-12139).toChar().code, 1558291230 + (-5066).toChar().code, 73347893120635L) + model.location)
    }
    notifyListenersReceived(decodeString(1558422300 - (-12180).toChar().code, 1558422300 - (-15103).toChar().code, 73347893120635L), it)
    // Unlike the minimum and maximum handlers, this one also repaints the panel.
    panel.preferredSize = it.fromLx()
    panel.revalidate()
    panel.repaint()

    // For window models, the containing window is packed to the new preferred size, then its
    // bounds are clamped to the screen. If the panel has no window, handling stops after the
    // repaint.
    if (model is LxWindow) {
      val window = SwingUtilities.windowForComponent(panel) ?: return
      window.pack()
      val bounds = window.bounds
      ScreenUtil.fitToScreen(bounds)
      window.bounds = bounds
    }
  }

  private fun cursorChanged(it: LxCursor) {
    notifyListenersReceived(decodeString(1745983470 + 18496, 1745983470 + 26418, 93040130555114L), it)
    UIUtil.setCursor(
      panel, it.fromLx()
    )
  }

  private fun boundsChanged(lcModel: LxLocalComponent, localComponent: Component, bounds: LxRect) {
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(1540072500 - (-18515).toChar().code, 1539941430 + (-8252).toChar().code, 75559819636804L) + bounds +
                   decodeString(1540072500 - (-18564).toChar().code, 1540072500 - (-3383).toChar().code, 75559819636804L) + lcModel.location)
    }
    // The signal name combines a decoded prefix, the component's location and a suffix, so
    // listeners can tell local components apart.
    notifyListenersReceived(decodeString(1540072500 - (-18532).toChar().code, 1540072500 - (-19602).toChar().code, 75559819636804L) + lcModel.location +
                            decodeString(1540072500 - (-18533).toChar().code, -1539941430 - (-3886).toChar().code, 75559819636804L), bounds)
    // The component was added to panel in bindLocalComponent, so these bounds are set relative to
    // panel.
    localComponent.bounds = bounds.fromLx()
    localComponent.revalidate()
  }

  private fun visibleChanged(lcModel: LxLocalComponent, localComponent: Component, v: Boolean) {
    if (logger.isTraceEnabled) {
      logger.trace(decodeString(626645670 - 8387, 626645670 - 3369, 57792453289277L) + v +
                   decodeString(626645670 - 8421, 626645670 + 2412, 57792453289277L) + lcModel.location)
    }
    // Same naming scheme as boundsChanged, with visibility-specific prefix and suffix.
    notifyListenersReceived(decodeString(626645670 - 8388, -626645670 + 21840, 57792453289277L) + lcModel.location +
                            decodeString(626645670 - 8385, 626645670 - 2687, 57792453289277L), v)
    localComponent.isVisible = v
  }
}
