/*
 * Supplies an already completed future that holds either the shared EmptyBundleSignal instance or
 * null, chosen once at construction.
 */
package unnamed;

import android.os.Bundle;

public final class ConditionalBundleSupplier implements Supplier<BundleWriter<Bundle>> {
    public final boolean hasSignalProvider;

    public ConditionalBundleSupplier(AdRequestInfo requestInfo) {
        this.hasSignalProvider = requestInfo != null;
    }

    @Override
    public final AsyncResult<BundleWriter<Bundle>> get() {
        // Non-null request info gives the empty signal; null request info gives a completed future
        // whose value is null, not a failed future.
        BundleWriter writer = this.hasSignalProvider ? EmptyBundleSignal.INSTANCE : null;
        return Futures.immediateFuture(writer);
    }
}
