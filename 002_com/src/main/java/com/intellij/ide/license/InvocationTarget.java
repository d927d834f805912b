package com.intellij.ide.license;

/** A JSON visitor that hands the document to a loader, then to the fallbacks. */
final class InvocationTarget implements JsonVisitor {
  final ReflectionLoader[] fallbacks;
  final ReflectionLoader primary;

  InvocationTarget(ReflectionLoader[] fallbacks, ReflectionLoader primary, long key) {
    this.fallbacks = fallbacks;
    this.primary = primary;
  }
}
