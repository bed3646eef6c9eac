// Stand-in for the ad SDK's api client, handed in by its caller.
package unnamed;

public interface ApiClient {
}
