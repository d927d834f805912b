package app.path;

/** A node configuration slot that PortAdapter always fills (DefaultImplementation). */
public interface Jf {
}
