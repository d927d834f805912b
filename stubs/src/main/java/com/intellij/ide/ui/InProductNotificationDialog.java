// Stand-in for the host platform's in-product notification dialog: a modal message naming the
// notification, shown where a display is present.
package com.intellij.ide.ui;

import com.intellij.openapi.project.Project;
import java.awt.GraphicsEnvironment;
import javax.swing.JOptionPane;

public class InProductNotificationDialog {
  private final int id;
  private final long setting;
  private boolean shown;

  public InProductNotificationDialog(Project project, int id, long setting) {
    this.id = id;
    this.setting = setting;
  }

  public static boolean enabled() {
    return !GraphicsEnvironment.isHeadless();
  }

  public void show() {
    JOptionPane.showMessageDialog(null, "Notification " + id + " (" + setting + ")");
    shown = true;
  }

  /** Acts on the dialog's answer: here the dialog has only its OK button, so nothing follows. */
  public void handleAction() {
    if (!shown) {
      throw new IllegalStateException("dialog not shown");
    }
  }
}
