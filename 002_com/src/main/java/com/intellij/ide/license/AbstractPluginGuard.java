package com.intellij.ide.license;

/** Base of the models bound to a plugin host and a key stroke. */
abstract class AbstractPluginGuard {
  final StringTable host;
  final String keyStroke;

  AbstractPluginGuard(StringTable host, String keyStroke) {
    this.host = host;
    this.keyStroke = keyStroke;
  }
}
