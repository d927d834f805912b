package com.intellij.ide.consent.core;

import java.util.function.Consumer;

/** A text request and the consumer of its reply (read by id). */
public class TextRequest {
  private final String text;
  private final Consumer<Reply> replyConsumer;

  public TextRequest(String text, long key, Consumer<Reply> replyConsumer) {
    this.text = text;
    this.replyConsumer = replyConsumer;
  }
}
