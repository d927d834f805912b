package app.model;

/** An element of a model document. */
public interface Element {
  void setDocument(app.path.Document document);
}
