package app.path;

/** The bend handler under its tool name. */
public interface Tool extends nI {
}
