// Stand-in for the ad SDK's settings store, handed in by its caller.
package unnamed;

public interface SettingsStore {
}
