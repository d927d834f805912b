/*
 * Holds a fixed text, set once at construction, that toString returns unchanged.
 */
package app.path;

/**
 * Lightweight tag class.
 */
final class Tag {

  private final String text;

  Tag(final String text) {
    this.text = text;
  }

  public String toString() { return text; }
}
