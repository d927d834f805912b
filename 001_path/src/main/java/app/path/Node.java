package app.path;

/** A model node (a document may be one). */
public interface Node {
}
