package c.factory;

/** Makes new, empty graphs. */
public interface GraphFactory {
  Object createGraph();
}
