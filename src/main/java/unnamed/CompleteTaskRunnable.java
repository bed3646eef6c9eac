/*
 * Runs a queued task, then hands it back to the owning queue's dispatcher for release.
 */
package unnamed;

public final class CompleteTaskRunnable implements Runnable {
    public final QueuedTask task;
    public final TaskQueue owner;

    public CompleteTaskRunnable(TaskQueue owner, QueuedTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.execute();
        // Release comes only after execute returns normally; if execute throws, this line is not
        // reached.
        this.owner.dispatcher.release(this.task);
    }
}
