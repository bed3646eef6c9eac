// Stand-in for the ad SDK's task constants: the signal task that TaskSupplier submits.
package unnamed;

import java.util.concurrent.Callable;

public final class TaskConstants {
    public static final Callable<SignalData> signalData = SignalData::new;
}
