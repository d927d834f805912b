package com.intellij.ide.consent.core;

import com.intellij.ide.consent.Session;

import java.util.List;

/** The data of a remote request: its session, its type and the items it sends (read by id). */
public class RequestData {
  private final Session session;
  private final RequestType type;
  private final List items;

  public RequestData(Session session, RequestType type, long key, List items) {
    this.session = session;
    this.type = type;
    this.items = items;
  }

  public RequestData(int keyHigh, Session session, int keyMid, short keyLow) {
    this(session, null, 0L, List.of());
  }
}
