// Stand-in for the ad SDK's signal listener, handed in by its caller.
package unnamed;

public interface SignalListener {
}
