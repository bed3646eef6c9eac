// Stand-in for the ad SDK's requests.
package unnamed;

public final class Requests {
    public interface Request {
    }
}
