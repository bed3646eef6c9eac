// Stand-in for the ad SDK's ad request info, handed in by its caller.
package unnamed;

public interface AdRequestInfo {
}
