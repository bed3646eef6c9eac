// Stand-in for the ad SDK's ad attribution, handed in by its caller.
package unnamed;

public interface AdAttribution {
}
