package com.intellij.ide.consent2;

/** The kind of card an event asks for (its members are reached reflectively). */
public interface CardType {
}
