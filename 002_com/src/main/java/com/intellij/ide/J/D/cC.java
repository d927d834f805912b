package com.intellij.ide.J.D;

/** An action of an XML notification: its text and value. */
public class cC {
  final String text;
  final String value;

  public cC(String text, String value) {
    this.text = text;
    this.value = value;
  }
}
