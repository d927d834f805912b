package app.path;

/** Options handed to a Router. */
public interface Options {
}
