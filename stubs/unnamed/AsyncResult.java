// Stand-in for the ad SDK's future: get() gives the value once it is complete.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class AsyncResult<V> extends CompletableFuture<V> {
}
