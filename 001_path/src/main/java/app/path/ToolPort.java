package app.path;

import app.path.nodes.NodeInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * A port offering tool entries for an element; subclasses add them in setup(), run by this
 * constructor. Its registry key is the element.
 */
abstract class ToolPort {
  final Object registryKey;
  final List entries = new ArrayList();

  ToolPort(GraphElement source, NodeInfo info, int flags) {
    this.registryKey = source;
    setup();
  }

  abstract void setup();
}
