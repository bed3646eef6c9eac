// Stand-in for the ad SDK's video controller handle, handed in by its caller.
package unnamed;

public interface VideoControllerHandle {
}
