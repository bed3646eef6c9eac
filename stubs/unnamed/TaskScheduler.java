// Stand-in for the ad SDK's task scheduler, handed in by the caller.
package unnamed;

import java.util.concurrent.Callable;

public interface TaskScheduler {
    <T> AsyncResult<T> submit(Callable<T> task);
}
