// Stand-in for the ad SDK's task queue, which owns a dispatcher.
package unnamed;

public class TaskQueue {
    public final LooperDispatcher dispatcher;

    public TaskQueue(LooperDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
