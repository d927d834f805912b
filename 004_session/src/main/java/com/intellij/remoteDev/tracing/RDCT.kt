package com.intellij.remoteDev.tracing

import com.intellij.platform.diagnostic.telemetry.Scope

/** The telemetry scope of remote-development connections. */
val RDCT: Scope = Scope("rdct")
