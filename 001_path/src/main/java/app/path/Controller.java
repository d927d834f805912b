package app.path;

import java.awt.Window;

/**
 * Shows dialogs over a parent window and brings the parent back to the front once a dialog is
 * closed (later, on the Swing thread, unless another dialog is active by then).
 */
class Controller {
  private final Window parent;
  private Window dialog;
  private Runnable pendingTask;

  Controller(Window parent) {
    this.parent = parent;
  }

  void show(Window dialog) {
    this.dialog = dialog;
    dialog.addWindowListener(new Owner(this));
    dialog.setVisible(true);
  }

  static Runnable getPendingTask(Controller c) { return c.pendingTask; }

  static void setPendingTask(Controller c, Runnable task) { c.pendingTask = task; }

  static boolean isDialogActive(Controller c) { return c.dialog != null && c.dialog.isActive(); }

  void reactivateParent() {
    parent.toFront();
    parent.requestFocus();
  }
}
