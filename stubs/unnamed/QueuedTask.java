// Stand-in for the ad SDK's queued task.
package unnamed;

public interface QueuedTask extends TaskChannel {
    void execute();
}
