// Stand-in for the host platform's dialog base: a modal Swing dialog whose centre a subclass builds,
// with OK and Cancel actions as buttons (or its own south panel, with an optional panel on its left);
// Escape and closing the window cancel it; show() waits until it closes and the exit code tells how.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposer;
import com.intellij.util.ui.JBUI;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.IdentityHashMap;
import java.util.Map;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

public abstract class DialogWrapper {
  public static final int OK_EXIT_CODE = 0;
  public static final int CANCEL_EXIT_CODE = 1;

  /** Whom the dialog blocks: IDE, the whole application. */
  public enum IdeModalityType { IDE }

  private final JDialog dialog = new JDialog((Window) null, JDialog.DEFAULT_MODALITY_TYPE);
  private final JPanel contentPanel = new JPanel(new BorderLayout());
  private final Disposable disposable = Disposer.newDisposable();
  private final Map<Action, JButton> buttons = new IdentityHashMap<>();
  private Action okAction;
  private Action cancelAction;
  private boolean autoAdjustable = true;
  private boolean closed;
  private int exitCode = CANCEL_EXIT_CODE;

  protected DialogWrapper() {
    this(null, true, IdeModalityType.IDE);
  }

  protected DialogWrapper(boolean canBeParent) {
    this(null, canBeParent, IdeModalityType.IDE);
  }

  /**
   * The project would own the window and canBeParent lets child dialogs use it; there are no project frames
   * here, and an IDE-modal dialog is modal to the whole application (the JDialog's default).
   */
  protected DialogWrapper(Project project, boolean canBeParent, IdeModalityType modalityType) {
    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    dialog.setContentPane(contentPanel);
    dialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        doCancelAction(e);
      }

      @Override
      public void windowOpened(WindowEvent e) {
        JComponent focused = getPreferredFocusedComponent();
        if (focused != null) {
          focused.requestFocusInWindow();
        }
      }
    });
    createDefaultActions();
  }

  /** Builds the content; subclasses call it at the end of their constructor. */
  protected void init() {
    contentPanel.setBorder(createContentPaneBorder());
    JComponent center = createCenterPanel();
    if (center != null) {
      contentPanel.add(center, BorderLayout.CENTER);
    }
    contentPanel.add(createSouthPanel(), BorderLayout.SOUTH);
    getRootPane().registerKeyboardAction(createCancelAction(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                                         JComponent.WHEN_IN_FOCUSED_WINDOW);
    if (autoAdjustable) {
      dialog.pack();
    }
  }

  protected abstract JComponent createCenterPanel();

  protected void createDefaultActions() {
    okAction = new AbstractAction("OK") {
      @Override
      public void actionPerformed(ActionEvent e) {
        doOKAction();
      }
    };
    cancelAction = new AbstractAction("Cancel") {
      @Override
      public void actionPerformed(ActionEvent e) {
        doCancelAction();
      }
    };
  }

  /** What Escape does. */
  protected ActionListener createCancelAction() {
    return e -> doCancelAction();
  }

  protected Border createContentPaneBorder() {
    return JBUI.Borders.empty(12);
  }

  protected Border createDefaultBorder() {
    return JBUI.Borders.empty(8, 12);
  }

  /** Shown on the left of the buttons, where a subclass gives one. */
  protected JPanel createSouthAdditionalPanel() {
    return null;
  }

  protected JComponent createSouthPanel() {
    JPanel south = new JPanel(new BorderLayout());
    JPanel additional = createSouthAdditionalPanel();
    if (additional != null) {
      south.add(additional, BorderLayout.WEST);
    }
    JPanel row = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    for (Action action : new Action[]{okAction, cancelAction}) {
      JButton button = new JButton(action);
      buttons.put(action, button);
      row.add(button);
    }
    south.add(row, BorderLayout.EAST);
    getRootPane().setDefaultButton(buttons.get(okAction));
    return south;
  }

  public JComponent getPreferredFocusedComponent() {
    return null;
  }

  public Action getOKAction() {
    return okAction;
  }

  public Action getCancelAction() {
    return cancelAction;
  }

  /** The button made for the action by the south panel, or null. */
  public JButton getButton(Action action) {
    return buttons.get(action);
  }

  public void setOKButtonText(String text) {
    okAction.putValue(Action.NAME, text);
  }

  /** Whether init() sizes the window to its content. */
  public void setAutoAdjustable(boolean autoAdjustable) {
    this.autoAdjustable = autoAdjustable;
  }

  protected void doOKAction() {
    if (okAction.isEnabled()) {
      close(OK_EXIT_CODE);
    }
  }

  public void doCancelAction() {
    if (cancelAction.isEnabled()) {
      close(CANCEL_EXIT_CODE);
    }
  }

  /** Cancelling by the event (Escape, closing the window). */
  public void doCancelAction(AWTEvent source) {
    doCancelAction();
  }

  /** Closes once. */
  public void close(int exitCode) {
    if (closed) {
      return;
    }
    closed = true;
    this.exitCode = exitCode;
    dialog.dispose();
    dispose();
  }

  /** Called once by {@link #close}: disposes what was registered under {@link #getDisposable()}. */
  protected void dispose() {
    Disposer.dispose(disposable);
  }

  /** Disposed when the dialog closes. */
  public Disposable getDisposable() {
    return disposable;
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

  public void setModal(boolean modal) {
    dialog.setModal(modal);
  }

  public void pack() {
    dialog.pack();
  }

  public Dimension getPreferredSize() {
    return dialog.getPreferredSize();
  }

  public Dimension getSize() {
    return dialog.getSize();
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

  public Container getContentPane() {
    return dialog.getContentPane();
  }

  public JRootPane getRootPane() {
    return dialog.getRootPane();
  }

  public Window getWindow() {
    return dialog;
  }
}
