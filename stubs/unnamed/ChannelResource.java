// Stand-in for the ad SDK's channel resource, handed in by its caller.
package unnamed;

public interface ChannelResource {
}
