package c.io;

import java.io.IOException;

/** A stream holds a format version this build can't read. */
public class UnsupportedVersionException extends IOException {
  public UnsupportedVersionException() {
    super("unsupported stream version");
  }
}
