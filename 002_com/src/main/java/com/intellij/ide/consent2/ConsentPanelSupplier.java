package com.intellij.ide.consent2;

import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;

/** The dialog that shows a consent panel over a model; the panel's close callback closes it. */
final class ConsentPanelSupplier extends DialogWrapper {
  private final ConsentPanel panel;

  ConsentPanelSupplier(AiTermsTaskRunner model, long key, DialogRequest request, String title) {
    super(true);
    panel = new ConsentPanel((int) (key >>> 32), model, () -> close(OK_EXIT_CODE), (int) (key << 32 >>> 48),
                             (short) (key << 48 >>> 48), PanelKind.SINGLE_CARD, title);
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    return panel;
  }

  @Override
  protected void dispose() {
    panel.dispose();
    super.dispose();
  }
}
