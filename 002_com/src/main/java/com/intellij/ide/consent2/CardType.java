package com.intellij.ide.consent2;

/** The cards the consent panel shows; the kind of card an event asks for. */
public enum CardType {
  PLUGINS, LINKS, SUCCESS
}
