// Stand-in for the host platform's dialog base: a modal Swing dialog whose centre a subclass builds,
// with OK and Cancel buttons (or its own south panel); show() waits until it closes and the exit code
// tells how.
package com.intellij.openapi.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.WindowConstants;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  private final JDialog dialog = new JDialog((Window) null, JDialog.DEFAULT_MODALITY_TYPE);
  private final JPanel contentPanel = new JPanel(new BorderLayout());
  private int exitCode = CANCEL_EXIT_CODE;

  protected DialogWrapper() {
    dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    dialog.setContentPane(contentPanel);
  }

  /** Builds the content; subclasses call it at the end of their constructor. */
  protected void init() {
    JComponent center = createCenterPanel();
    if (center != null) {
      contentPanel.add(center, BorderLayout.CENTER);
    }
    contentPanel.add(createSouthPanel(), BorderLayout.SOUTH);
    dialog.pack();
  }

  protected abstract JComponent createCenterPanel();

  protected JComponent createSouthPanel() {
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JButton ok = new JButton("OK");
    ok.addActionListener(e -> close(OK_EXIT_CODE));
    JButton cancel = new JButton("Cancel");
    cancel.addActionListener(e -> close(CANCEL_EXIT_CODE));
    buttons.add(ok);
    buttons.add(cancel);
    return buttons;
  }

  public void close(int exitCode) {
    this.exitCode = exitCode;
    dialog.dispose();
  }

  public void show() {
    dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
  }

  public int getExitCode() {
    return exitCode;
  }

  public void setTitle(String title) {
    dialog.setTitle(title);
  }

  public void setSize(int width, int height) {
    dialog.setSize(width, height);
  }

  public void setResizable(boolean resizable) {
    dialog.setResizable(resizable);
  }

  public JPanel getContentPanel() {
    return contentPanel;
  }

  public JRootPane getRootPane() {
    return dialog.getRootPane();
  }

  public Window getWindow() {
    return dialog;
  }
}
