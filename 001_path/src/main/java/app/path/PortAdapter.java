/*
 * Adapts one shared Diagram delegate so that it can answer contains, paint and intersection
 * queries for individual ports. The constructor builds the delegate from a static prototype and
 * the caller's map. It then checks which of the three capabilities the map supports: for each one,
 * it tests whether the value stored under a loaded class key is an instance of that class. Each
 * query wraps the delegate in a fresh ConfigFields that carries the port under portKey, the port's
 * frame and a selection flag, then forwards the call to that wrapper. A query whose capability
 * flag is false throws IllegalStateException. The color and style accessors pass straight through
 * to the delegate.
 */
package app.path;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Map;

public class PortAdapter implements PortContainsTest, PortPainter, PortIntersectionTest {

  private static final String temporaryKey = "y.view.PortConfigurationAdapter.TEMPORARY";
  private static final String portKey = "y.view.PortConfigurationAdapter.PORT";
  /**
   * Built once in the static initializer, and every adapter's delegate is constructed from it.
   */
  private static final Diagram prototype;
  private final Diagram delegate;
  private final boolean hasContainsTest;
  private final boolean hasIntersectionTest;
  private final boolean hasPainter;
  /**
   * Defaults to false. While false, neither wrapDelegate nor paint marks the wrapper as selected.
   */
  private boolean highlighting;

  static {
    prototype = createPrototype();
  }

  public boolean getHighlighting() {
    return this.highlighting;
  }

  public void setHighlighting(boolean highlighting) {
    this.highlighting = highlighting;
  }

  public boolean contains(Port port, double x, double y) {
    if (this.hasContainsTest) {
      Diagram wrapped = this.wrapPort(port);
      return wrapped.contains(x, y);
    } else {
      throw new IllegalStateException("No ContainsTest implementation");
    }
  }

  public void paint(Port port, Graphics2D gfx) {
    if (this.hasPainter) {
      Diagram wrapped = this.wrapPort(port);
      // Overrides the port.isSelected flag that wrapDelegate set, so painting uses
      // Port.isHighlighted for the graphics context instead.
      boolean selected = this.getHighlighting() && Port.isHighlighted(port, gfx);
      wrapped.setSelected(selected);
      wrapped.paint(gfx);
      if (!Diagram.fallThroughMode) {
        return;
      }
    }
    throw new IllegalStateException("No Painter implementation.");
  }

  public boolean intersects(Port port, double x, double y, double width, double height, Point2D result) {
    if (this.hasIntersectionTest) {
      Diagram wrapped = this.wrapPort(port);
      return wrapped.findIntersection(x, y, width, height, result);
    } else {
      throw new IllegalStateException("No IntersectionTest implementation.");
    }
  }

  public Color getPaintColor() {
    return this.delegate.getPaintColor();
  }

  public void setPaintColor(Color color) {
    this.delegate.setPaintColor(color);
  }

  public Color getHoverColor() {
    return this.delegate.getHoverColor();
  }

  public void setHoverColor(Color color) {
    this.delegate.setHoverColor(color);
  }

  public Color getLineColor() {
    return this.delegate.getLineColor();
  }

  public void setLineColor(Color color) {
    this.delegate.setLineColor(color);
  }

  public LineStyle getStyle() {
    return this.delegate.getStyle();
  }

  public void setStyle(LineStyle style) {
    this.delegate.setStyle(style);
  }

  protected Diagram wrapDelegate(Diagram delegate, Port port) {
    ConfigFields wrapped = new ConfigFields(delegate);
    wrapped.setStyleProperty(portKey, port);
    wrapped.setFrame(Port.getFrame(port));
    // Selection needs both the adapter's highlighting switch and the port's own selected state.
    boolean selected = this.getHighlighting() && port.isSelected();
    wrapped.setSelected(selected);
    return wrapped;
  }

  private Diagram wrapPort(Port port) {
    return this.wrapDelegate(this.delegate, port);
  }

  // prototype without size, colors and labels
  private static Diagram createPrototype() {
    ConfigFields delegate = new ConfigFields();
    delegate.setSize(0.0D, 0.0D);
    delegate.setPaintColor((Color)null);
    delegate.setHoverColor((Color)null);
    delegate.setLineColor((Color)null);

    // Always removes index 0 until the count reaches zero, so removals never skip labels as the
    // remaining ones shift down.
    while(delegate.labelCount() > 0) {
      delegate.removeLabel(delegate.getLabel(0));
    }

    return delegate;
  }

  private static Diagram buildDefaults(Map scopeTypeToImplementation) {
    // register a default implementation if none is mapped
    if (!isMapped(jfClass == null ? (jfClass = loadClass("c.o.Jf")) : jfClass, scopeTypeToImplementation)) {
      // Writes into the caller's map, so the caller sees this default entry after construction.
      scopeTypeToImplementation.put(jfClass == null ? (jfClass = loadClass("c.o.Jf")) : jfClass, new DefaultImplementation());
    }

    ConfigFields delegate = new ConfigFields(prototype);
    // The delegate is configured under temporaryKey from the same map the capability flags are
    // read from.
    ConfigRegistry2.configure(delegate, temporaryKey, scopeTypeToImplementation);
    return delegate;
  }

  public PortAdapter(Map scopeTypeToImplementation) {
    this.delegate = buildDefaults(scopeTypeToImplementation);
    // Runs after buildDefaults, so each check sees the map including any default it inserted.
    this.hasContainsTest = isMapped(mcClass == null ? (mcClass = loadClass("c.o.MC")) : mcClass, scopeTypeToImplementation);
    this.hasIntersectionTest = isMapped(jnClass == null ? (jnClass = loadClass("c.o.Jn")) : jnClass, scopeTypeToImplementation);
    this.hasPainter = isMapped(cdClass == null ? (cdClass = loadClass("c.o.cD")) : cdClass, scopeTypeToImplementation);
  }

  /**
   * Returns false when the key is absent, because a null value is not an instance of any class,
   * and also when the value has another type.
   */
  private static boolean isMapped(Class key, Map propertiesMap) {
    return key.isInstance(propertiesMap.get(key));
  }

  /**
   * A missing class becomes NoClassDefFoundError, an unchecked Error, so callers declare nothing.
   * The names are spelled with the package's name before the rename ("c.o."), now app.path.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className.replace("c.o.", "app.path."));
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Each is null until first used; the conditional expressions at the call sites load it once and
   * reuse it afterwards.
   */
  static Class mcClass;
  static Class jnClass;
  static Class cdClass;
  static Class jfClass;
}
