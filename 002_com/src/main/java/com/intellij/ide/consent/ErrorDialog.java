/*
 * Shows a message with an icon above a right-aligned row of buttons, one for each option text.
 * Pressing a button closes the dialog with that button's index as the exit code.
 */
package com.intellij.ide.consent;

import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * An error dialog with a message, an icon and one button per option text; its exit code is the index
 * of the chosen button.
 */
public class ErrorDialog extends DialogWrapper {
  private final String message;
  private final String[] options;
  private final int defaultOption;
  private final Icon icon;

  public ErrorDialog(Frame parent, int keyHigh, String message, String title, String[] options, int keyMid, short keyLow,
                     int defaultOption, Icon icon) {
    this.message = message;
    this.options = options;
    this.defaultOption = defaultOption;
    this.icon = icon;
    setTitle(title);
    // init must run after the fields are set, because DialogWrapper builds the center and south
    // panels during init, and those read the message, icon and options.
    init();
  }

  @Override
  protected JComponent createCenterPanel() {
    JLabel label = new JLabel(message, icon, JLabel.LEADING);
    label.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(label, BorderLayout.CENTER);
    return panel;
  }

  @Override
  protected JComponent createSouthPanel() {
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    for (int i = 0; i < options.length; i++) {
      // Each loop pass gets its own copy, since the lambda can capture only effectively final
      // locals; for example, the third button closes with exit code 2.
      int exitCode = i;
      JButton button = new JButton(options[i]);
      button.addActionListener(e -> close(exitCode));
      buttons.add(button);
      // A defaultOption outside 0 to options.length - 1, such as -1, leaves the dialog with no
      // default button.
      if (i == defaultOption) {
        getRootPane().setDefaultButton(button);
      }
    }
    return buttons;
  }
}
