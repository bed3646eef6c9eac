// Stand-in for the ad SDK's dependency provider.
package unnamed;

public interface DependencyProvider {
    Object get();
}
