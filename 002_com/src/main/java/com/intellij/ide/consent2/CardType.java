package com.intellij.ide.consent2;

/** The cards the consent panel shows. */
public enum CardType {
  PLUGINS, LINKS, SUCCESS
}
