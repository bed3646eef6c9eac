// Stand-in for the ad SDK's future and precondition helpers.
package unnamed;

public final class Futures {
    public static <V> AsyncResult<V> immediateFuture(V value) {
        AsyncResult<V> result = new AsyncResult<>();
        result.complete(value);
        return result;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
