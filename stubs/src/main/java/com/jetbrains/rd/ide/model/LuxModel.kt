// Stand-in for the backend's protocol model of remote-rendered UI ("lux"): a panel or window the backend
// draws, its sizes, cursor and visibility, the frames it sends, and local components laid over it.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.RdCall
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap

data class LxPoint(val x: Int, val y: Int)

data class LxSize(val width: Int, val height: Int)

data class LxRect(val x: Int, val y: Int, val width: Int, val height: Int)

/** A cursor by its AWT type. */
data class LxCursor(val type: Int)

data class LxGraphicsConfiguration(val bounds: LxRect, val scale: Double)

/** Who lays the panel out: the frontend (its Swing size is sent) or the backend (its preferred size is taken). */
enum class LuxLayoutSource { Frontend, Backend }

/** Pixels (ARGB, row by row) for a part of the panel. */
class LxFrame(val bounds: LxRect, val pixels: IntArray)

class LxGraphics {
  val frames = Signal<LxFrame>()
}

data class LxLocalComponentId(val id: Long)

/** A component the frontend shows itself inside a remote panel (an editor, a browser). */
class LxLocalComponent(val location: String) {
  val bounds = OptProperty<LxRect>()
  val visible = OptProperty<Boolean>()
}

open class LxPanel(val rdid: Long, val location: String, val layoutSource: LuxLayoutSource) {
  val minimumSize = OptProperty<LxSize>()
  val maximumSize = OptProperty<LxSize>()
  val preferredSize = OptProperty<LxSize>()
  val cursor = OptProperty<LxCursor>()
  val visible = OptProperty<Boolean>()
  val position = OptProperty<LxPoint>()
  val size = OptProperty<LxSize>()
  val graphicsConfiguration = OptProperty<LxGraphicsConfiguration>()
  val graphics = LxGraphics()
  val localComponents = ViewableMap<LxLocalComponentId, LxLocalComponent>()

  /** Asks the backend to paint the whole panel again; answered when it has. */
  val requestRepaint = RdCall<Unit, Unit>()
}

class LxWindow(rdid: Long, location: String, layoutSource: LuxLayoutSource) : LxPanel(rdid, location, layoutSource)
