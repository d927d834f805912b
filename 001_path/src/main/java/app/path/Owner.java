package app.path;

import java.awt.EventQueue;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Watches a controller's dialog: when it closes, the parent is reactivated later. */
class Owner extends WindowAdapter {
  private final Controller controller;

  Owner(Controller controller) {
    this.controller = controller;
  }

  static Controller getController(Owner owner) { return owner.controller; }

  public void windowClosed(WindowEvent e) {
    ReactivateTask task = new ReactivateTask(this);
    Controller.setPendingTask(controller, task);
    EventQueue.invokeLater(task);
  }
}
