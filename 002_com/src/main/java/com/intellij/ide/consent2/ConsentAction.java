package com.intellij.ide.consent2;

import com.intellij.ide.license.ConsentResult;

/**
 * A consent action started from a link: the consent panel proceeds with it, submits a text to it and
 * cancels it; once cancelled it is disposed.
 */
public abstract class ConsentAction implements ManagedComponent {
  private final LinkItem link;
  private volatile boolean disposed;
  private volatile String submitted;

  protected ConsentAction(LinkItem link) {
    this.link = link;
  }

  protected abstract void process(long key, ConsentResult result);

  public abstract boolean isClosed(long key);

  public abstract void onEvent(int keyHigh, int keyMiddle, short keyLow);

  abstract void notifyListeners(long key);

  /** Goes on with the action: the same as the event that completes it. */
  public void proceed(int keyHigh, int keyMiddle, short keyLow) {
    onEvent(keyHigh, keyMiddle, keyLow);
  }

  /** Takes the text the user entered and tells the listeners. */
  public void submit(String text, long key) {
    submitted = text;
    notifyListeners(key);
  }

  public void cancel(int keyHigh, int keyMiddle, short keyLow) {
    disposed = true;
  }

  @Override
  public boolean isDisposed(long key) {
    return disposed;
  }
}
