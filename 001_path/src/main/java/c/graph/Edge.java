/*
 * Adds itself to the edge lists of both end nodes when made and takes itself out of both on
 * remove.
 */
package c.graph;

/** An edge of a graph, from source to target. */
public class Edge {
  private final Registry source, target;

  public Edge(Registry source, Registry target) {
    this.source = source;
    this.target = target;
    source.edgeList.add(this);
    // A self-loop is listed once at its node.
    if (target != source) target.edgeList.add(this);
  }

  public Registry source() { return source; }

  public Registry target() { return target; }

  public Registry opposite(Registry n) { return n == source ? target : source; }

  public void remove() {
    source.edgeList.remove(this);
    target.edgeList.remove(this);
  }
}
