package app.path;

/** Visits the elements of a model. */
public interface ElementVisitor {
  void accept(app.model.Element element);
}
