// Stand-in for the ad SDK's empty signal: a writer that writes nothing.
package unnamed;

import android.os.Bundle;

public final class EmptyBundleSignal implements BundleWriter<Bundle> {
    public static final EmptyBundleSignal INSTANCE = new EmptyBundleSignal();

    @Override
    public void write(Bundle target) {
    }
}
