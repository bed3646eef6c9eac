// Stand-in for the ad SDK's client and executor pair.
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorWrapper<T> {
    public final T client;
    public final Executor executor;

    public ExecutorWrapper(T client, Executor executor) {
        this.client = client;
        this.executor = executor;
    }
}
