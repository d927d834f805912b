package app.path;

import app.path.J.NodeInfo;

import java.util.Iterator;

/**
 * Implementation of EdgeSource for path search.
 */
public class PathIteratorFactory implements EdgeSource {

  /**
   * One shared iterator is returned for directions that set no bit in either mask.
   */
  private static final Iterator EMPTY_ITERATOR = new EmptyIterator();

  //  ========================================

  private boolean inverted = false;

  /**
   * Whether creates inverted iterators.
   * @return  Whether creates inverted iterators.
   */
  public boolean isInverted() { return inverted; }

  /**
   * Whether creates inverted iterators.
   * @param flag True for creating inverted iterators;
   *             false for creating normal iterators.
   */
  public void setInverted(final boolean flag) { 
    this.inverted = flag; 
  }

  //  ========================================

  private boolean enabled = true;

  /**
   * Whether the element's node info is used when building
   * node iterators.
   * @param flag True for using the node info;
   *             false otherwise.
   */
  public void setEnabled(final boolean flag) { 
    this.enabled = flag; 
  }

  /**
   * Whether the element's node info is used when building
   * node iterators.
   * @return  Whether the node info is used.
   */
  public boolean isEnabled() { return enabled; }

  //  ========================================

  private boolean directed = false;

  /**
   * Whether the dedicated node info iterators are built.
   * @param flag True for building the dedicated iterators;
   *             false otherwise.
   */
  public void setDirected(final boolean flag) { 
    this.directed = flag; 
  }

  /**
   * Whether the dedicated node info iterators are built.
   * @return  Whether the dedicated iterators are built.
   */
  public boolean isDirected() { return directed; }

  //  ========================================

  public Iterator edgeIterator(
    final GraphElement element, final int direction) {
    // Forward and reverse differ only in the flag passed on.
    return createIterator(element, direction, true);
  }

  public Iterator reverseEdgeIterator(
    final GraphElement element, final int direction) {
    return createIterator(element, direction, false);
  }

  private Iterator createIterator(
    final GraphElement element, 
    final int direction, 
    final boolean forward) {

    final NodeInfo info =
      NodeInfo.get(element);
    // The masks 0x2e and 0x51 are disjoint. Bits in 0x2e ask for edge iteration and bits in 0x51
    // ask for node iteration. When both are set, the result combines the two.
    if ((direction & 0x2e) != 0
      && (direction & 0x51) != 0) {
      // The dedicated iterators need node info and the directed flag. inverted then picks between
      // the plain and Node-prefixed pair.
      if (info != null && directed) {
        if (inverted) {
          if (forward) {
            return new ForwardIterator(element, info, direction);
          }
          else {
            return new ReverseIterator(element, info, direction);
          }
        }
        else {
          if (forward) {
            return new NodeForwardIterator(element, info, direction);
          }
          else {
            return new NodeReverseIterator(element, info, direction);
          }
        }
      }
      else if (info != null && enabled) {
        // The chain flag is true when exactly one of inverted and forward is set.
        return new ChainIterator(
          new NodeIterator(element, info, direction, forward),
          new EdgeIterator(element, direction, forward),
          inverted ^ forward);
      }
      else {
        return new ChainIterator(
          new NodeIterator(element, direction, forward),
          new EdgeIterator(element, direction, forward),
          inverted ^ forward);
      }
    }

    else if ((direction & 0x51) != 0) {
      // Node info is used only when present and enabled.
      if (info != null && enabled) {
        return new NodeIterator(element, info, direction, forward);
      } 
      else {
        return new NodeIterator(element, direction, forward);
      }
    }

    else if ((direction & 0x2e) != 0) {
      return new EdgeIterator(element, direction, forward);
    }

    else {
      return EMPTY_ITERATOR;
    }
  }
}
