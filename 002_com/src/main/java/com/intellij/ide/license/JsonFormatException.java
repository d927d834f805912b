package com.intellij.ide.license;

import java.io.IOException;

/** A JSON document does not have the expected structure. */
final class JsonFormatException extends IOException {
  JsonFormatException(String message) {
    super(message);
  }
}
