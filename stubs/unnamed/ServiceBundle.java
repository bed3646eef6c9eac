// Stand-in for the ad SDK's bundle of services.
package unnamed;

import android.content.Context;

public class ServiceBundle {
    public final Context context;
    public final SettingsStore settingsStore;
    public final EventLogger eventLogger;
    public final NetworkMonitor networkMonitor;

    public ServiceBundle(Context context, SettingsStore settingsStore, EventLogger eventLogger, NetworkMonitor networkMonitor) {
        this.context = context;
        this.settingsStore = settingsStore;
        this.eventLogger = eventLogger;
        this.networkMonitor = networkMonitor;
    }
}
