// Stand-in for the ad SDK's ad load future.
package unnamed;

public interface AdLoadFuture<AdT> {
}
