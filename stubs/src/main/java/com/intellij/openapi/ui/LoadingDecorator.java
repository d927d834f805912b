// Stand-in for the host platform's LoadingDecorator: lays a busy label over a component after a delay while loading.
package com.intellij.openapi.ui;

import com.intellij.openapi.Disposable;
import com.intellij.ui.AnimatedIcon;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.OverlayLayout;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * Delayed busy label over content; takeSnapshot is ignored, whereas the platform shows a frozen
 * image of the content.
 */
public class LoadingDecorator {
  private final JLayeredPane pane = new JLayeredPane();
  private final JLabel label = new JLabel("", AnimatedIcon.Default.INSTANCE, SwingConstants.CENTER);
  private final Timer timer;

  public LoadingDecorator(JComponent content, Disposable parent, int startDelayMs) {
    pane.setLayout(new OverlayLayout(pane));
    label.setVisible(false);
    pane.add(label, JLayeredPane.DRAG_LAYER);
    pane.add(content, JLayeredPane.DEFAULT_LAYER);
    timer = new Timer(startDelayMs, e -> label.setVisible(true));
    timer.setRepeats(false);
  }

  public JComponent getComponent() {
    return pane;
  }

  public void setLoadingText(String text) {
    label.setText(text);
  }

  public void startLoading(boolean takeSnapshot) {
    timer.restart();
  }

  public void stopLoading() {
    timer.stop();
    label.setVisible(false);
  }
}
