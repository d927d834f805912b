package com.intellij.ide.J.R;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;

/** A pending event of {@link J}: what it is about, the input that caused it and its text. */
public class V {
  final J owner;
  final Y subject;
  final n detail;
  final String text;
  final FusInputEvent event;

  public V(int keyHigh, int keyMid, J owner, Y subject, short keyLow, n detail, String text, FusInputEvent event) {
    this.owner = owner;
    this.subject = subject;
    this.detail = detail;
    this.text = text;
    this.event = event;
  }
}
