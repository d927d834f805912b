package app.path;

/**
 * A command that sets a boolean property of a diagram.
 */
final class ToggleStateCommand implements Command2
{
    /** The diagram affected by this command */
    private final Diagram diagram;
    /** The value that this command sets */
    private final boolean flag;
    /** The state before execution */
    private boolean previousState;

    /**
     * Construct a command.
     *
     * @param diagram the diagram to be affected by this command.
     */
    ToggleStateCommand(Diagram diagram)
    {
        this(diagram, false);
    }

    /**
     * Construct a command.
     *
     * @param diagram the diagram to be affected by this command.
     * @param flag the value that this command sets the flag to.
     */
    ToggleStateCommand(Diagram diagram, boolean flag)
    {
        this.diagram = diagram;
        this.flag = flag;
    }

    /**
     * Apply this command.
     */
    public void apply()
    {
        // The previous value is read at apply time, not at construction, so undo restores what the
        // diagram held just before.
        previousState = diagram.getFlag();
        diagram.setFlag(flag);
    }

    /**
     * Undo this command
     */
    public void undo()
    {
        diagram.setFlag(previousState);
        // Only undo notifies the model's listeners; apply does not.
        diagram.getModel().getNotifier().modelChanged(diagram.getModel());
    }
}
