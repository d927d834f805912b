package com.intellij.ide.about;

/** An event a card's model publishes (its members are reached reflectively). */
public interface CardEvent {
}
