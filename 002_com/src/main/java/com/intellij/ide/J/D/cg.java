package com.intellij.ide.J.D;

import com.intellij.ide.J.J.Rd;
import com.intellij.ide.J.J.v;
import java.util.List;

/** Notification data read from XML by {@link cT}: kind, detail, title, required text and its actions ({@link cC}). */
public class cg implements Rd {
  final v target;
  final String detail;
  final String title;
  final String text;
  final List actions;

  public cg(v target, String detail, String title, String text, List actions) {
    this.target = target;
    this.detail = detail;
    this.title = title;
    this.text = text;
    this.actions = actions;
  }
}
