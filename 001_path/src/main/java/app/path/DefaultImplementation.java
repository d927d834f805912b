package app.path;

/** The Jf slot PortAdapter fills in when its map has none. */
public class DefaultImplementation implements Jf {
}
