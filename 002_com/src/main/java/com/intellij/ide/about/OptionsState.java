package com.intellij.ide.about;

/** The model of the options card: filters added or removed, and the item the wizard updates. */
public interface OptionsState {
  void applyFilter(Filter filter, boolean expandAiProvider, long key);

  void updateItem(int keyHigh, int keyMid, short keyLow);
}
