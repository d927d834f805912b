package app.path;

import app.model.Registry;
import app.path.nodes.NodeInfo;

/**
 * A tool port that adds an action entry when it is set up.
 */
class ActionPort extends ToolPort
{
    /** The registry looked up for this port */
    private final Registry registry = Registries.lookup(registryKey);

    /*
     * Construct this port.
     *
     * @param source the source element.
     * @param info information about the node.
     * @param flags flags describing this port.
     */
    ActionPort(GraphElement source, NodeInfo info, int flags)
    {
        // The registry field is set only after this call returns, so it is still null during
        // ToolPort's constructor.
        super(source, info, flags);
    }

    /*
     * @see ToolPort#setup( ).
     */
    void setup( )
    {
        // Setup adds exactly one action entry, with null as its second argument.
        entries.add(new ActionEntry(this, null));
    }

    // Gives code outside this class access to the registry.
    static Registry getRegistry(ActionPort action)
    {
        // Static so callers reach the registry through a given port.
        return action.registry;
    }
}
