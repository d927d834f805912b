package com.intellij.ide.J.D;

import java.util.function.Consumer;

/** A consumer paired with the work that follows it, handed to {@link cT}'s runner. */
public class A {
  final Consumer consumer;
  final Runnable runnable;

  public A(Consumer consumer, Runnable runnable) {
    this.consumer = consumer;
    this.runnable = runnable;
  }
}
