package app.path;

/** Node configuration: the contains test. */
public interface MC {
  boolean contains(ConfigFields fields, double x, double y);
}
