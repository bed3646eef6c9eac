// Stand-in for the ad SDK's event logger, handed in by its caller.
package unnamed;

public interface EventLogger {
}
