/*
 * Measures per-character advance widths for UI, editor and monospaced fonts and publishes them to
 * a remote control session, so the client can lay out text the same way. The metrics are taken at
 * every distinct monitor scale, under the antialiasing and fractional-metrics hints in effect.
 * initialize ties display, look-and-feel, color-scheme and two registry changes to
 * updateFontMetrics, which rebuilds the whole set through getTextRenderingProperties and records
 * the keys it sent. onMisSizedTextRendering gathers keys seen while painting and batches them into
 * one later EDT task. That task, sendMetricsIfNotYet, measures and fires only the keys not already
 * sent; the two key sets are plain mutable sets shared by these paths.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.ui.UIUtil
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import kotlin.math.roundToInt

/**
 * Silences the IDE inspection that reports parameters which always receive the same argument
 * value.
 */
@Suppress("SameParameterValue")
internal class ThinClientFontMetricsReporter : ThinClientFontMetricsReporterBase {

  /**
   * Gives widths of single code points from font metrics built for a given render context;
   * captureMetrics reads every width through it.
   */
  private val fontMetricsAccessor = JBR.getFontMetricsAccessor()
  private val graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment()
  /**
   * Holds the distinct monitor scales; the subscriber added in initialize recomputes and
   * republishes all metrics when this property is set.
   */
  private val monitorScales = Property(emptyList<Double>())
  /**
   * Keys whose metrics the client already has. updateFontMetrics replaces the whole set, and
   * sendMetricsIfNotYet adds to it one key at a time.
   */
  private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()
  /**
   * Keys gathered since the last flush; a non-empty set means a flush task is already queued.
   */
  private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

  /**
   * Takes the horizontal scale of each screen's default transform, then removes duplicates and
   * sorts. For example, two screens at 2.0 and one at 1.0 give [1.0, 2.0].
   */
  private fun updateMonitorScales() {
    val monitorScales = graphicsEnvironment.screenDevices
      .map { device -> device.defaultConfiguration.defaultTransform.scaleX }
      .distinct()
      .sorted()
    this.monitorScales.value = monitorScales
  }

  /**
   * Scales by 1.1 and rounds to the nearest whole size: 13 gives 14.3 and then 14, and 12 gives
   * 13.2 and then 13.
   */
  private fun aiPanelDefaultFontSize(baseUiFontSize: Float): Float {
    return (baseUiFontSize * 1.1f).roundToInt().toFloat()
  }

  /**
   * For a base size of 13 this yields 14 plain, 13 bold, 13 plain, 12 plain, 11 plain and 9 plain.
   */
  private fun typicallyUsedFontVariants(baseUiFontSize: Float): List<Pair<Float, /*style*/ Int>> {
    return listOf(
      aiPanelDefaultFontSize(baseUiFontSize) to Font.PLAIN,
      baseUiFontSize to Font.BOLD,
      baseUiFontSize to Font.PLAIN,
      baseUiFontSize - 1 to Font.PLAIN,
      baseUiFontSize - 2 to Font.PLAIN,
      baseUiFontSize - 4 to Font.PLAIN,
    )
  }

  /**
   * Builds one render context from the transform and both hints, then measures code points 0 to
   * 127 on the font itself. It builds the key from the same inputs, converting the AWT hints into
   * the session model's values.
   */
  private fun captureMetrics(fontType: FontType,
                             font: Font,
                             fontStyle: Int,
                             fontSize: Float,
                             transform: AffineTransform,
                             antialiasingHint: Any,
                             fractionalMetricsHint: Any): FontMetrics {
    val context = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)

    val asciiMetrics = fontMetricsAccessor.getMetrics(font, context)
    val ascii = FloatArray(128) { i -> fontMetricsAccessor.codePointWidth(asciiMetrics, i) }

    // Only editor fonts are swapped for their fallback-capable form, so one ideographic and one
    // Hangul width can come from a fallback font when the editor font lacks those glyphs.
    val fontFallback = if (fontType == FontType.Editor) UIUtil.getFontWithFallback(font) else font
    val fallbackMetrics = fontMetricsAccessor.getMetrics(fontFallback, context)
    val cjk = fontMetricsAccessor.codePointWidth(fallbackMetrics, 0x4E00) // '一'
    val hangul = fontMetricsAccessor.codePointWidth(fallbackMetrics, 0xAC00) // '가'

    return FontMetrics(
      FontMetricsKey(
        fontType,
        fontStyle,
        fontSize,
        transform.scaleX.toFloat(),
        antialiasingHint.textAntiAliasingHintToLx(),
        fractionalMetricsHint.fractionalMetricsEnabled(),
      ),
      CharacterAdvances(ascii, cjk, hangul),
    )
  }

  /**
   * Reads the hints of the UI and editor text scopes and logs them with the scales. It then
   * captures three groups of metrics, UI, editor and monospaced. Each group stays empty unless the
   * current font name matches the expected one.
   */
  private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
    val uiTextAntialiasingHint = AntialiasingType.getKeyForCurrentScope(false)
    val uiTextFractionalMetricsHint = AppUIUtil.getAdjustedFractionalMetricsValue()

    val editorTextAntialiasingHint = AntialiasingType.getKeyForCurrentScope(true)
    val editorTextFractionalMetricsHint = UISettings.editorFractionalMetricsHint

    val monitorScales = monitorScales.value

    // The !! makes a null hint from getKeyForCurrentScope throw here instead of producing
    // properties.
    val uiTextAntiAliasing = uiTextAntialiasingHint!!.textAntiAliasingHintToLx()
    val uiTextFractionalMetricsEnabled = uiTextFractionalMetricsHint.fractionalMetricsEnabled()
    val editorTextAntiAliasing = editorTextAntialiasingHint!!.textAntiAliasingHintToLx()
    val editorTextFractionalMetricsEnabled = editorTextFractionalMetricsHint.fractionalMetricsEnabled()
    logger.info(decryptString(1133662534, 1133650365, 1133642718) + uiTextAntiAliasing +
                decryptString(1133662529, 1133646053, 1133642718) + uiTextFractionalMetricsEnabled +
                decryptString(1133662528, 1133669627, 1133642718) + editorTextAntiAliasing +
                decryptString(1133662531, 1133652354, 1133642718) + editorTextFractionalMetricsEnabled +
                decryptString(1133662530, 1133664695, 1133642718) + monitorScales)

    // Shadows the member captureMetrics and yields one to three entries per monitor scale. An
    // editor font whose two hints both differ between the scopes gets three per scale: its own
    // hints, the UI antialiasing with UI fractional metrics, and the UI antialiasing with editor
    // fractional metrics. Monospaced fonts always get exactly one.
    fun captureMetrics(fontType: FontType, font: Font, fontStyle: Int, fontSize: Float): List<FontMetrics> =
      monitorScales.flatMap { scale ->
        val transform = AffineTransform.getScaleInstance(scale, scale)
        val antialiasingHint = if (fontType == FontType.Editor) editorTextAntialiasingHint else uiTextAntialiasingHint
        val fractionalMetricsHint = if (fontType == FontType.Editor) editorTextFractionalMetricsHint else uiTextFractionalMetricsHint
        val metrics = mutableListOf(
          this.captureMetrics(fontType, font, fontStyle, fontSize, transform, antialiasingHint!!, fractionalMetricsHint),
        )
        // Also capture with the UI antialiasing hint where the hints of both text scopes differ
        if ((fontType != FontType.Monospaced && editorTextFractionalMetricsHint != uiTextFractionalMetricsHint) ||
            (fontType == FontType.Editor && editorTextAntialiasingHint != uiTextAntialiasingHint)) {
          // The second capture pairs the UI antialiasing hint with the fractional-metrics hint of
          // the other scope: the UI hint for editor fonts, the editor hint for UI fonts.
          val otherFractionalMetricsHint =
            if (fontType == FontType.Editor) uiTextFractionalMetricsHint else editorTextFractionalMetricsHint
          metrics += this.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiTextAntialiasingHint!!,
                                         otherFractionalMetricsHint)
        }
        if (fontType == FontType.Editor &&
            editorTextAntialiasingHint != uiTextAntialiasingHint &&
            editorTextFractionalMetricsHint != uiTextFractionalMetricsHint) {
          metrics += this.captureMetrics(fontType, font, fontStyle, fontSize, transform, uiTextAntialiasingHint!!,
                                         editorTextFractionalMetricsHint)
        }
        metrics
      }

    // When the UI font is not the expected family, no UI metrics are produced and only a log line
    // records it.
    val uiFont = UIManager.getFont(decryptString(1133662541, -1133672207, 1133642718))
    val uiFontMetrics = if (uiFont.name != decryptString(1133662540, -1133672087, 1133642718)) {
      logger.info(decryptString(1133662537, -1133662000, 1133642718))
      emptyList()
    }
    else {
      // Each variant is derived from the UI font and measured at every scale, so six variants at
      // two scales give at least twelve entries.
      val typicallyUsedVariants = typicallyUsedFontVariants(uiFont.size2D)

      val metrics = typicallyUsedVariants.flatMap { (fontSize, fontStyle) ->
        val font = uiFont.deriveFont(fontStyle, fontSize)

        captureMetrics(FontType.UI, font, fontStyle, fontSize)
      }

      // Distinct sizes are used only for the log line.
      val sizes = metrics.map { it.key.fontSize }.distinct()
      logger.info(decryptString(1133662543, 1133668511, 1133642718) + uiFont.name +
                  decryptString(1133662542, 1133660778, 1133642718) + sizes)

      metrics
    }

    val editorScheme = EditorColorsManager.getInstance().globalScheme
    val fontPreferences = editorScheme.fontPreferences
    val editorFontName = fontPreferences.fontFamily
    val editorFontMetrics = if (editorFontName != decryptString(1133662538, -1133660579, 1133642718)) {
      logger.info(decryptString(1133662550, -1133660720, 1133642718))
      emptyList()
    }
    else {
      // The set removes repeated sizes. An editor size of 13 with a UI size of 13 gives {13, 14},
      // because the AI panel size is 14.
      val editorFontSizes = setOf(
        fontPreferences.getSize2D(editorFontName),
        uiFont.size2D,
        aiPanelDefaultFontSize(uiFont.size2D),
      )

      val editorFontRegularSubFamily = fontPreferences.regularSubFamily
      val editorFontBoldSubFamily = fontPreferences.boldSubFamily

      // Styles 0 to 3 are Font.PLAIN, BOLD, ITALIC and BOLD|ITALIC, so each size is loaded in all
      // four styles through the configured regular and bold subfamilies.
      val metrics = editorFontSizes.flatMap { fontSize ->
        (0..3).flatMap { fontStyle ->
          val font = FontFamilyService.getFont(
            editorFontName,
            editorFontRegularSubFamily,
            editorFontBoldSubFamily,
            fontStyle,
            fontSize
          )

          captureMetrics(FontType.Editor, font, fontStyle, fontSize)
        }
      }

      logger.info(decryptString(1133662548, -1133645996, 1133642718) + editorFontName +
                  decryptString(1133662551, -1133643839, 1133642718) + editorFontSizes)

      metrics
    }

    // The monospaced font is measured only at its own size and only in plain style.
    val monospacedFont = UIManager.getFont(decryptString(1133662545, 1133672667, 1133642718))
    val monospacedFontSize = monospacedFont.size2D
    val monospacedFontMetrics = if (monospacedFont.name != decryptString(1133662544, -1133656245, 1133642718)) {
      logger.info(decryptString(1133662546, -1133667009, 1133642718))
      emptyList()
    }
    else {
      val fontStyle = Font.PLAIN
      val metrics = captureMetrics(FontType.Monospaced, monospacedFont, fontStyle, monospacedFontSize)

      logger.info(decryptString(1133662547, -1133661502, 1133642718) + monospacedFontSize)

      metrics
    }

    // Metrics are concatenated in the order UI, editor, monospaced, and the client receives them
    // as one list.
    return RemoteTextRenderingProperties(
      uiTextAntiAliasing,
      uiTextFractionalMetricsEnabled,
      editorTextAntiAliasing,
      editorTextFractionalMetricsEnabled,
      uiFontMetrics + editorFontMetrics + monospacedFontMetrics,
    )
  }

  /**
   * The monitor scales are filled in before advise, so the first metrics computation works from
   * real screens rather than the initial empty list.
   */
  override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
    // The nested disposable ends with the lifetime, which closes the message bus connection and
    // removes both registry listeners.
    val disposable = lifetime.createNestedDisposable()

    lifetime.addDisplayChangeListener {
      // Display change notifications are moved onto the EDT before the scale property is updated.
      UIUtil.invokeLaterIfNeeded {
        updateMonitorScales()
      }
    }
    updateMonitorScales()

    // Each change to the scale list triggers a full recompute and resend.
    monitorScales.advise(lifetime) { updateFontMetrics(session) }

    val application = ApplicationManager.getApplication()
    val connection = application.messageBus.connect(disposable)
    connection.subscribe(LafManagerListener.TOPIC, LafManagerListener { updateFontMetrics(session) })
    connection.subscribe(EditorColorsManager.TOPIC, EditorColorsListener { updateFontMetrics(session) })
    // Registry callbacks are forwarded to the EDT before metrics are recomputed, matching the
    // other triggers.
    Registry.get(decryptString(823571861, 823566128, 823584530)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        AppUIUtil.invokeOnEdt { updateFontMetrics(session) }
      }
    }, disposable)
    Registry.get(decryptString(823571860, -823588108, 823584530)).addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        AppUIUtil.invokeOnEdt { updateFontMetrics(session) }
      }
    }, disposable)
  }

  /**
   * Does nothing unless its registry flag is on (default false) and the font family maps to one of
   * the three font types. The key it builds uses the device scale and the hints actually set on
   * the Graphics2D.
   */
  override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
    if (!Registry.`is`(decryptString(776245727, 776249789, 776258395), false)) return
    val font = g.font
    val fontType = when (font.family) {
      decryptString(776245729, 776243111, 776258395) -> FontType.Monospaced
      decryptString(776245728, -776252363, 776258395) -> FontType.UI
      decryptString(776245730, -776256342, 776258395) -> FontType.Editor
      else -> return
    }
    val desiredKey = FontMetricsKey(
      fontType,
      font.style,
      font.size2D,
      g.deviceConfiguration.defaultTransform.scaleX.toFloat(),
      g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING).textAntiAliasingHintToLx(),
      g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS).fractionalMetricsEnabled(),
    )

    // Emptiness is checked before adding, so only the first new key of a batch queues a task. Keys
    // A, B and then A again queue one task that sends A and B, and the repeated A returns at the
    // add.
    val deferSend = scheduledMetricsKeys.isEmpty()
    val added = scheduledMetricsKeys.add(desiredKey)
    if (!added) return
    if (deferSend) {
      SwingUtilities.invokeLater {
        sendMetricsIfNotYet(session, scheduledMetricsKeys)
        // Clearing after sending lets the next mis-sized paint queue a new task.
        scheduledMetricsKeys.clear()
      }
    }
  }

  /**
   * Each key not yet in sentMetricsKeys is marked as sent, its font is rebuilt and it is measured
   * once with exactly the key's scale and hints. The batch is fired only if at least one key was
   * new.
   */
  private fun sendMetricsIfNotYet(
    session: RemoteControlSession,
    keys: Collection<FontMetricsKey>,
  ) {
    val metricsToSend = mutableListOf<FontMetrics>()
    for (key in keys) {
      val added = sentMetricsKeys.add(key)
      if (!added) {
        // The lambda builds the message only when debug logging is enabled.
        logger.debug {
          decryptString(315867058, 315861775, 315878657) + key + decryptString(315867059, -315865240, 315878657)
        }
        continue
      }

      // The font is rebuilt from the key's type, style and size; editor fonts use the subfamilies
      // of the current global scheme.
      val font = when (key.fontType) {
        FontType.UI -> UIManager.getFont(decryptString(315867071, -315861656, 315878657))
          .deriveFont(key.style, key.fontSize)
        FontType.Editor -> EditorColorsManager.getInstance().globalScheme.fontPreferences.let { fontPreferences ->
          val editorFontName = decryptString(315867064, -315856144, 315878657)
          FontFamilyService.getFont(
            editorFontName,
            fontPreferences.regularSubFamily,
            fontPreferences.boldSubFamily,
            key.style,
            key.fontSize
          )
        }
        FontType.Monospaced -> UIManager.getFont(decryptString(315867068, -315858295, 315878657))
          .deriveFont(key.style, key.fontSize)
      }

      // The transform is rebuilt from the key's stored scale, so the measurement matches the
      // device on which the mis-sizing was seen.
      val transform = AffineTransform.getScaleInstance(key.monitorScale.toDouble(), key.monitorScale.toDouble())
      val antialiasingHint = key.antiAliasing.toAwtHint()
      val fractionalMetricsHint = key.fractionalMetrics.fractionalMetricsAwtHint()
      val metrics = captureMetrics(key.fontType, font, key.style, key.fontSize, transform, antialiasingHint, fractionalMetricsHint)

      logger.info(decryptString(315867069, -315880635, 315878657) + key)
      metricsToSend += metrics
    }

    // No event fires when every requested key was already sent.
    if (metricsToSend.isEmpty()) return

    session.additionalFontMetrics.fire(metricsToSend)
  }

  private fun updateFontMetrics(session: RemoteControlSession) {
    // Gated by a registry flag that defaults to false. When the flag is on, the published
    // properties and sentMetricsKeys are replaced together, so later on-demand requests skip keys
    // the client already received.
    if (Registry.`is`(decryptString(830470956, 830452098, 830450077), false)) {
      val properties = getTextRenderingProperties()
      session.textRenderingProperties.set(properties)
      sentMetricsKeys.clear()
      properties.fontMetrics.mapTo(sentMetricsKeys) { it.key }
    }
  }

  companion object {
    /**
     * Seven values applied in rotation by character index in unpackStrings.
     */
    private val SEGMENT_KEYS = intArrayOf(83, 10, 92, 4, 51, 61, 13)

    /**
     * 256 entries, indexed by the low byte of a string's first character, that give the shift used
     * in decryptString.
     */
    private val KEY_TABLE = intArrayOf(
      105, 247, 107, 17, 245, 118, 136, 198, 76, 133,
      193, 102, 153, 202, 89, 181, 31, 28, 226, 78,
      81, 106, 158, 169, 131, 16, 109, 251, 248, 8,
      231, 114, 43, 37, 71, 35, 42, 168, 125, 96,
      90, 154, 62, 3, 98, 52, 117, 112, 46, 185,
      173, 233, 11, 182, 171, 116, 120, 26, 61, 223,
      87, 215, 64, 54, 161, 213, 55, 255, 148, 175,
      99, 5, 33, 143, 91, 45, 243, 145, 149, 104,
      225, 244, 60, 241, 205, 65, 58, 108, 126, 216,
      179, 27, 252, 227, 4, 127, 164, 239, 234, 68,
      183, 194, 67, 242, 204, 124, 0, 6, 94, 238,
      237, 100, 229, 188, 111, 209, 137, 77, 44, 59,
      159, 218, 79, 119, 24, 141, 170, 144, 70, 51,
      129, 147, 156, 84, 53, 200, 208, 191, 240, 85,
      110, 82, 97, 176, 41, 30, 189, 222, 177, 201,
      253, 2, 63, 56, 203, 23, 25, 10, 187, 174,
      151, 152, 34, 134, 186, 224, 69, 166, 214, 157,
      135, 38, 167, 236, 86, 128, 190, 122, 228, 74,
      230, 142, 113, 211, 21, 50, 92, 132, 249, 32,
      235, 73, 184, 72, 36, 160, 220, 7, 29, 207,
      80, 196, 101, 57, 47, 14, 13, 95, 49, 246,
      93, 254, 140, 19, 163, 217, 195, 18, 155, 197,
      12, 232, 103, 115, 199, 165, 178, 250, 219, 83,
      130, 15, 150, 192, 206, 123, 210, 39, 75, 180,
      1, 172, 9, 88, 20, 48, 139, 212, 138, 162,
      146, 66, 121, 40, 22, 221,
    )

    /**
     * Parallel 45-slot arrays; the second caches results of decryptString by slot.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    /**
     * Fills the source table in two passes, the second continuing at the count the first returned,
     * then allocates the empty cache.
     */
    init {
      val strings = arrayOfNulls<String>(45)
      var count = unpackStrings("", 'F'.code, 100, strings, 0)
      count = unpackStrings("", 2, 20, strings, count)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(45)
    }

    // Each segment after the first is preceded by a char holding its length
    private fun unpackStrings(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      // count is the next slot to fill and is returned, so a later call appends after the earlier
      // strings.
      var count = start
      var position = 0
      var length = firstLength
      while (true) {
        val chars = data.substring(position, position + length).toCharArray()
        var i = 0
        do {
          // Each character is XORed with key XOR the segment value for its index modulo 7.
          chars[i] = (chars[i].code xor (key xor SEGMENT_KEYS[i % 7])).toChar()
          i++
        } while (i < chars.size)
        target[count++] = String(chars).intern()
        position += length
        if (position >= data.length) return count
        // The character after a segment gives the length of the next segment.
        length = data[position].code
        position++
      }
    }

    /**
     * Computes the slot from selector, salt and 0x529b, masked to 16 bits, and returns the cached
     * string if there is one. Otherwise it derives even and odd starting keys from the low and
     * high bytes of key XOR salt, minus a table shift, wrapped into 0 to 255. For example, a low
     * byte of 10 with a shift of 30 gives -20, which becomes 236.
     */
    private fun decryptString(selector: Int, key: Int, salt: Int): String {
      val slot = (selector xor salt xor 0x529b) and 0xffff
      decryptedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot]!!.toCharArray()
      val shift = KEY_TABLE[chars[0].code and 0xff]
      val mixed = key xor salt
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) oddKey += 256
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // This is an 8-bit rotate right by 3 followed by mixing in the decoded character: 9
          // (00001001) rotates to 33 (00100001), so each character changes the key for the next
          // character of the same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // The result is interned and cached, so later calls for the same slot return the same
      // instance without recomputing.
      val decrypted = String(chars).intern()
      decryptedStrings[slot] = decrypted
      return decrypted
    }
  }
}

/**
 * One file-level logger, shared by every instance, for the info and debug messages above.
 */
private val logger = Logger.getInstance(ThinClientFontMetricsReporter::class.java)
