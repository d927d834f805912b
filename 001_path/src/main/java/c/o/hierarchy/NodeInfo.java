package c.o.hierarchy;

import c.graph.Registry;
import java.util.HashMap;
import java.util.Map;

/** The grouping of a graph: each node's parent group node. */
public class NodeInfo {
  private final Map<Registry, Registry> parents = new HashMap<>();

  /** The group node holding n, null at the top. */
  public Registry getParent(Registry n) { return parents.get(n); }

  public void setParent(Registry n, Registry parent) { parents.put(n, parent); }
}
