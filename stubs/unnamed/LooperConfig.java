// Stand-in for the ad SDK's looper config, handed in by its caller.
package unnamed;

public interface LooperConfig {
}
