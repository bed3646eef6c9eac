/*
 * Supplies signal data by submitting the shared TaskConstants.signalData task to the scheduler on
 * each get call.
 */
package unnamed;

public final class TaskSupplier implements Supplier<SignalData> {
    public final TaskScheduler taskScheduler;

    public TaskSupplier(TaskScheduler taskScheduler) {
        this.taskScheduler = taskScheduler;
    }

    @Override
    public final AsyncResult<SignalData> get() {
        return this.taskScheduler.submit(TaskConstants.signalData);
    }
}
