package com.intellij.ide.cards;

import java.lang.reflect.Method;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** The "more" link of an options panel: activating it folds or unfolds the panel's description. */
class LinkListener implements HyperlinkListener {
  private final OptionsPanel panel;

  LinkListener(OptionsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent event) {
    if (event.getEventType() != HyperlinkEvent.EventType.ACTIVATED) return;
    try {
      // the panel keeps its toggle private, as the listener it was written with could reach it
      Method toggle = OptionsPanel.class.getDeclaredMethod("refresh");
      toggle.setAccessible(true);
      toggle.invoke(panel);
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
