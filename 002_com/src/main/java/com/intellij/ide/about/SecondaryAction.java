package com.intellij.ide.about;

import javax.swing.AbstractAction;
import java.awt.event.ActionEvent;

/** The dialog's second button: opens the request's web page in the browser. */
class SecondaryAction extends AbstractAction {
  private final AboutInfoProvider provider;

  SecondaryAction(AboutInfoProvider provider, String text) {
    super(text);
    this.provider = provider;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    provider.openBrowser(0L);
  }
}
