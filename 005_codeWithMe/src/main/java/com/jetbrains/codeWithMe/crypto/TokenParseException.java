package com.jetbrains.codeWithMe.crypto;

/** A signed config token that is malformed or whose signature doesn't verify. */
public class TokenParseException extends ParseException {
  public TokenParseException(String message) {
    super(message);
  }
}
