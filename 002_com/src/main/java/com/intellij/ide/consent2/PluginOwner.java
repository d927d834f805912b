package com.intellij.ide.consent2;

/** The owner of the consent panel's plugin section; disposed with the panel. */
public class PluginOwner implements ManagedComponent {
  private volatile boolean disposed;

  public void dispose(int keyHigh, int keyMid, short keyLow) {
    disposed = true;
  }

  @Override
  public boolean isDisposed(long key) {
    return disposed;
  }
}
