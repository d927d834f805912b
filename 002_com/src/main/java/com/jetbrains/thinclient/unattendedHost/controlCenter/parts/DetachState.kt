package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import java.util.concurrent.atomic.AtomicBoolean

// Whether the control-center popup is detached from its owner (shown as a window of its own)
private val detached = AtomicBoolean(false)

fun isDetached(): Boolean = detached.get()

fun setDetached(value: Boolean) = detached.set(value)
