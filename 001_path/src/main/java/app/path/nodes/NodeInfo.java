package app.path.nodes;

/** What a tool port knows of the node it serves (no calls of its own in this library). */
public interface NodeInfo {
}
