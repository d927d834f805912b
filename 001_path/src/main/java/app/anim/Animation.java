package app.anim;

/** An animation over a duration: interpolate gets the fraction done, 0 to 1. */
public interface Animation {
  Owner getOwner();

  long getDuration();

  void captureStart();

  void interpolate(double t);

  void finish();
}
