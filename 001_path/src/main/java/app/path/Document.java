package app.path;

/** A document of model elements. */
public interface Document {
}
