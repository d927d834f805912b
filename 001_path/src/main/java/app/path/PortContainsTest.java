/*
 * Decides whether the point (x, y) lies within the given port.
 */
package app.path;

public interface PortContainsTest {
  boolean contains(Port port, double x, double y);
}
