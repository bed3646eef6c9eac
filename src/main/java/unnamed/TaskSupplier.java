package unnamed;

public final class TaskSupplier implements Supplier<SignalData> {
    public final TaskScheduler taskScheduler;

    public TaskSupplier(TaskScheduler taskScheduler) {
        super();
        this.taskScheduler = taskScheduler;
    }

    /**
     * Each call submits TaskConstants.signalData again; no result is cached here.
     */
    @Override
    public final AsyncResult<SignalData> get() {
        TaskScheduler scheduler = this.taskScheduler;
        return scheduler.submit(TaskConstants.signalData);
    }
}
