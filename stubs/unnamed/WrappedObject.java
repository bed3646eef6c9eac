// Stand-in for the ad SDK's wrapped object, handed in by its caller.
package unnamed;

public interface WrappedObject {
}
