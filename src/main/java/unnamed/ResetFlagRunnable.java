/*
 * Clears the owner's pending flag when run; it keeps no other state.
 */
package unnamed;

public final class ResetFlagRunnable implements Runnable {
    public final ControllerState owner;

    public ResetFlagRunnable(ControllerState owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.pending = false;
    }
}
