package unnamed;

public final class CompleteTaskRunnable implements Runnable {
    public final QueuedTask task;
    public final TaskQueue owner;

    public CompleteTaskRunnable(TaskQueue owner, QueuedTask task) {
        super();
        this.owner = owner;
        this.task = task;
    }

    /**
     * Runs the task, then returns it to the owner's dispatcher; if execute throws, release is
     * skipped.
     */
    @Override
    public final void run() {
        QueuedTask current = this.task;
        current.execute();
        TaskQueue queue = this.owner;
        LooperDispatcher dispatcher = queue.dispatcher;
        QueuedTask finished = this.task;
        dispatcher.release(finished);
    }
}
