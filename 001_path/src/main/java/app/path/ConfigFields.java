package app.path;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A node visual whose painting and hit tests come from a named configuration of ConfigRegistry2.
 */
public class ConfigFields extends Diagram {

  private static final ConfigRegistry2 registry = new ConfigRegistry2();

  static Class classConfigA, classConfigB, classConfigC, classConfigD, classConfigE, classConfigF,
    classConfigG, classConfigH, classConfigI, classConfigJ, classConfigK, classConfigL, classConfigM,
    classConfigN, classConfigO, classConfigP, classConfigQ;

  ConfigEntry entry = registry.getDefaultConfig();
  private final Map styleProperties = new HashMap();
  private final List labels = new ArrayList();

  public ConfigFields() {
  }

  public ConfigFields(Diagram prototype) {
    super(prototype);
    if (prototype instanceof ConfigFields) {
      entry = ((ConfigFields) prototype).entry;
      styleProperties.putAll(((ConfigFields) prototype).styleProperties);
      labels.addAll(((ConfigFields) prototype).labels);
    }
  }

  /** The registry of node configurations. */
  public static ConfigRegistry2 getRegistry() {
    return registry;
  }

  /** Class lookup for the configuration slots; "c.o." is the package's name before the rename. */
  static Class loadClass(String className) {
    return PortAdapter.loadClass(className);
  }

  public Diagram createCopy() {
    return new ConfigFields(this);
  }

  public void paint(Graphics2D g) {
    if (entry.configA != null) entry.configA.paint(this, g); else super.paint(g);
  }

  public boolean contains(double px, double py) {
    return entry.configE != null ? entry.configE.contains(this, px, py) : super.contains(px, py);
  }

  public boolean findIntersection(double rx, double ry, double rw, double rh, Point2D result) {
    return entry.configF != null ? entry.configF.findIntersection(this, rx, ry, rw, rh, result)
      : super.findIntersection(rx, ry, rw, rh, result);
  }

  /** Clears what the previous configuration left: the selection. */
  void resetState() {
    setSelected(false);
  }

  /** Tells the graph holding this node that it changed. */
  void refreshState() {
    if (node != null && node.getOwner() != null) getModel().getNotifier().modelChanged(getModel());
  }

  public void setStyleProperty(String key, Object value) {
    styleProperties.put(key, value);
  }

  public void setFrame(Rectangle2D frame) {
    x = frame.getX(); y = frame.getY(); width = frame.getWidth(); height = frame.getHeight();
  }

  public int labelCount() { return labels.size(); }

  public Object getLabel(int i) { return labels.get(i); }

  public void removeLabel(Object label) { labels.remove(label); }
}
