package com.intellij.ide.license;

import java.util.Date;

/** An entry for a licence status's error reporter: the login and the date it concerns (read by id). */
public class LogEntry {
  private final String login;
  private final Date date;

  public LogEntry(String login, long key, Date date) {
    this.login = login;
    this.date = date;
  }
}
