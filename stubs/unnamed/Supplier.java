// Stand-in for the ad SDK's asynchronous supplier.
package unnamed;

public interface Supplier<T> {
    AsyncResult<T> get();
}
