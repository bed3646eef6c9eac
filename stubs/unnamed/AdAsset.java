// Stand-in for the ad SDK's ad asset, handed in by its caller.
package unnamed;

public interface AdAsset {
}
