package com.intellij.ide.about;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import java.awt.event.ActionEvent;

/** The dialog's third button: opens the HTTP proxy settings over the dialog. */
class TertiaryAction extends AbstractAction {
  private final AboutInfoProvider provider;

  TertiaryAction(AboutInfoProvider provider, String text) {
    super(text);
    this.provider = provider;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    provider.editSettings(0L, e.getSource() instanceof JComponent ? (JComponent) e.getSource() : null);
  }
}
