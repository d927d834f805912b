package app.path;

/** Node configuration: applied to the fields when the configuration is set. */
public interface _F {
  void apply(ConfigFields fields);
}
