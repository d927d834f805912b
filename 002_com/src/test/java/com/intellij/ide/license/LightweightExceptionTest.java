package com.intellij.ide.license;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class LightweightExceptionTest {
  /** The asset store's write failure: carries what failed, without the cost of a stack trace. */
  @Test
  void writeFailureKeepsItsCauseAndSkipsTheStackTrace() {
    IOException cause = new IOException("disk full");
    AssetWriteException failure = new LightweightException(null, cause);
    assertSame(cause, failure.getCause());
    assertEquals(0, failure.getStackTrace().length);
  }
}
