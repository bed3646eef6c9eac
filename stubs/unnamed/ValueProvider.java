// Stand-in for the ad SDK's value provider, handed in by the caller.
package unnamed;

public interface ValueProvider<T> {
    T get();
}
