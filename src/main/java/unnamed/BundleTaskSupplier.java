/*
 * Produces an asynchronous BundleResult by handing the task scheduler a BundleTaskAdapter built
 * around this supplier and its extras.
 */
package unnamed;

import android.os.Bundle;

public final class BundleTaskSupplier implements Supplier<BundleResult> {
    public final TaskScheduler taskScheduler;
    public final Bundle extras;

    public BundleTaskSupplier(TaskScheduler taskScheduler, Bundle extras) {
        this.taskScheduler = taskScheduler;
        this.extras = extras;
    }

    @Override
    public final AsyncResult<BundleResult> get() {
        // Each call builds and submits a new adapter, so repeated calls schedule separate tasks.
        return this.taskScheduler.submit(new BundleTaskAdapter(this));
    }
}
