package app.anim;

import javax.swing.Timer;

/** Plays animations on the Swing thread. */
public final class Animator {
  private Animator() {
  }

  /** Starts the animation: interpolate from 0 to 1 over its duration, then finish. */
  public static void play(Animation animation) {
    animation.captureStart();
    long start = System.currentTimeMillis();
    Timer timer = new Timer(20, null);
    timer.addActionListener(e -> {
      double t = Math.min(1.0, (System.currentTimeMillis() - start) / (double) animation.getDuration());
      animation.interpolate(t);
      animation.getOwner().refresh();
      if (t >= 1.0) {
        timer.stop();
        animation.finish();
      }
    });
    timer.start();
  }
}
