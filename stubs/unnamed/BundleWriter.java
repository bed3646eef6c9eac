// Stand-in for the ad SDK's bundle writer.
package unnamed;

public interface BundleWriter<T> {
    void write(T target);
}
