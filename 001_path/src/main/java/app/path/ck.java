package app.path;

/** Edge handler: installs itself into an EditView when its context is attached. */
public interface ck {
  void install(EditView view);
}
