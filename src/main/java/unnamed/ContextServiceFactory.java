/*
 * Builds a ServiceBundle from a context, settings store, event logger and network monitor, each
 * read from its own provider when get is called.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements DependencyProvider {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<SettingsStore> settingsStoreProvider;
    public final ValueProvider<EventLogger> eventLoggerProvider;
    public final ValueProvider<NetworkMonitor> networkMonitorProvider;

    public ContextServiceFactory(ValueProvider<Context> contextProvider, ValueProvider<SettingsStore> settingsStoreProvider, ValueProvider<EventLogger> eventLoggerProvider, ValueProvider<NetworkMonitor> networkMonitorProvider) {
        this.contextProvider = contextProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.networkMonitorProvider = networkMonitorProvider;
    }

    @Override
    public final Object get() {
        // The providers are read in a fixed order and a new ServiceBundle is created on every
        // call. This factory keeps no instance of its own, so whether callers share one bundle or
        // its parts depends entirely on the providers passed in.
        Context context = this.contextProvider.get();
        SettingsStore settingsStore = this.settingsStoreProvider.get();
        EventLogger eventLogger = this.eventLoggerProvider.get();
        NetworkMonitor networkMonitor = this.networkMonitorProvider.get();
        return new ServiceBundle(context, settingsStore, eventLogger, networkMonitor);
    }
}
