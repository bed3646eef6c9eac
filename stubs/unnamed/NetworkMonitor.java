// Stand-in for the ad SDK's network monitor, handed in by its caller.
package unnamed;

public interface NetworkMonitor {
}
