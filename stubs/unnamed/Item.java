// Stand-in for the ad SDK's item, handed in by its caller.
package unnamed;

public interface Item {
}
