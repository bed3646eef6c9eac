// Stand-in for the ad SDK's bundle result.
package unnamed;

import android.os.Bundle;

public class BundleResult {
    public final Bundle extras;

    public BundleResult(Bundle extras) {
        this.extras = extras;
    }
}
