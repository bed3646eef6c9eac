// Stand-in for the ad SDK's task channel.
package unnamed;

public interface TaskChannel<T extends ChannelResource> {
}
