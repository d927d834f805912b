package com.intellij.ide.license;

/** Thrown when a JSON visitor asks to stop early. */
final class StopParsing extends RuntimeException {
  StopParsing() {
    super(null, null, false, false);
  }
}
