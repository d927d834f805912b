package com.jetbrains.codeWithMe.crypto;

/** A certificate or token that can't be read or doesn't verify. */
public class ParseException extends Exception {
  public ParseException(String message) {
    super(message);
  }

  public ParseException(String message, Throwable cause) {
    super(message, cause);
  }
}
