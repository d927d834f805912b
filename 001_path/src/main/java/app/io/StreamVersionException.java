package app.io;

/** The same error as c.io.UnsupportedVersionException, under its name in app.io. */
public class StreamVersionException extends c.io.UnsupportedVersionException {
}
