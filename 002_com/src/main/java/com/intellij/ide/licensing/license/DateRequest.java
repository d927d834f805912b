package com.intellij.ide.licensing.license;

/** A request to a licence status's error reporter for the date that concerns a login (read by id). */
public class DateRequest {
  private final String login;

  public DateRequest(long key, String login) {
    this.login = login;
  }
}
