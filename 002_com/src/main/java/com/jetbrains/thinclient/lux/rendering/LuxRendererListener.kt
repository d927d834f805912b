package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxRect

/** Told of each frame part a [LuxRenderer] draws into its bitmap. */
interface LuxRendererListener {
  fun frameRendered(bounds: LxRect)
}
