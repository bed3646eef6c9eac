// Stand-in for the ad SDK's bundle task: gives a BundleResult of the supplier's extras.
package unnamed;

import java.util.concurrent.Callable;

public final class BundleTaskAdapter implements Callable<BundleResult> {
    public final BundleTaskSupplier supplier;

    public BundleTaskAdapter(BundleTaskSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public BundleResult call() {
        return new BundleResult(supplier.extras);
    }
}
