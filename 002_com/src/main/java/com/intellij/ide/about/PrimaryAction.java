package com.intellij.ide.about;

import javax.swing.AbstractAction;
import java.awt.event.ActionEvent;

/** The dialog's main button: runs the check again, disabled while it runs. */
class PrimaryAction extends AbstractAction {
  private final AboutInfoProvider provider;

  PrimaryAction(AboutInfoProvider provider, String text) {
    super(text);
    this.provider = provider;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // the key only selects members in the id table, which is not in this build
    provider.runCheck(0L, () -> setEnabled(false), () -> setEnabled(true));
  }
}
