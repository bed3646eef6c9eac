// Stand-in for the ad SDK's request info, handed in by its caller.
package unnamed;

public interface RequestInfo {
}
