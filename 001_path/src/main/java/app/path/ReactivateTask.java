package app.path;

/**
 * Reactivates the parent if this is still the pending task and the
 * controller is not active.
 */
class ReactivateTask implements Runnable
{
    private final Owner owner;

    ReactivateTask(Owner owner)
    {
        this.owner = owner;
    }

    /*
     * @see Runnable#run( ).
     */
    public void run( )
    {
        // Acts only while this is still the pending task; a newer task replacing it makes this run
        // a no-op.
        if (Controller.getPendingTask(Owner.getController(owner)) == this &&
                !Controller.isDialogActive(Owner.getController(owner))) {
            // The pending task is cleared before reactivating.
            Controller.setPendingTask(Owner.getController(owner), null);
            Owner.getController(owner).reactivateParent( );
        }
    }
}
