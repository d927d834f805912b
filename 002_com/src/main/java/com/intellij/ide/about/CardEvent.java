package com.intellij.ide.about;

/** An event a card's model publishes, carrying a value of type {@code T} (its members are reached reflectively). */
public interface CardEvent<T> {
}
