package unnamed;

/**
 * Clears ControllerState.pending when run and touches no other field.
 */
public final class ResetFlagRunnable implements Runnable {
    public final ControllerState owner;

    public ResetFlagRunnable(ControllerState owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        ControllerState state = this.owner;
        state.pending = false;
    }
}
