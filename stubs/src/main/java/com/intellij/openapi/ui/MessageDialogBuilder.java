// Stand-in for the host platform's MessageDialogBuilder: a modal message dialog with chosen buttons,
// shown with JOptionPane.
package com.intellij.openapi.ui;

import com.intellij.openapi.project.Project;
import java.awt.Component;
import javax.swing.JOptionPane;

public final class MessageDialogBuilder {
  private MessageDialogBuilder() {
  }

  public static YesNo yesNo(String title, String message) {
    return new YesNo(title, message);
  }

  public static final class YesNo {
    private final String title;
    private final String message;
    private String yesText = "Yes";
    private String noText = "No";

    YesNo(String title, String message) {
      this.title = title;
      this.message = message;
    }

    public YesNo yesText(String text) {
      yesText = text;
      return this;
    }

    public YesNo noText(String text) {
      noText = text;
      return this;
    }

    /** True when the user picks the yes button; the parent is used when it is a component. */
    public boolean ask(Object parent) {
      String[] options = {yesText, noText};
      int choice = JOptionPane.showOptionDialog(parent instanceof Component ? (Component) parent : null, message, title,
          JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
      return choice == 0;
    }
  }

  public static final class Message {
    private final String title;
    private final String message;
    private String[] buttons = {"OK"};

    public Message(String title, String message) {
      this.title = title;
      this.message = message;
    }

    public Message buttons(String[] texts) {
      buttons = texts;
      return this;
    }

    /** The text of the button the user picked, null when the dialog was closed. */
    public String show(Project project, Component parent) {
      int choice = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION,
          JOptionPane.PLAIN_MESSAGE, null, buttons, buttons[buttons.length - 1]);
      return choice >= 0 ? buttons[choice] : null;
    }
  }
}
