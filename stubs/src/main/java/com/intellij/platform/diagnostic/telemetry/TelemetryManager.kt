// Stand-in for the host platform's telemetry: a named scope, and tracers from the process's OpenTelemetry
// (a no-op one unless an OpenTelemetry SDK is set up).
package com.intellij.platform.diagnostic.telemetry

import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.api.trace.Tracer

class Scope(val name: String)

object TelemetryManager {
  fun getTracer(scope: Scope): Tracer = GlobalOpenTelemetry.getTracer(scope.name)
}
