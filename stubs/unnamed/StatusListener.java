// Stand-in for the ad SDK's status listener.
package unnamed;

public interface StatusListener {
    void onStatusChanged(int status);
}
