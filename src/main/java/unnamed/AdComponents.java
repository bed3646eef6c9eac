/*
 * Exposes an ad's load future, its request configuration and its signal listener.
 */
package unnamed;

public interface AdComponents<AdT> {
    AdLoadFuture<AdT> loadAd();

    RequestInfo getRequestConfig();

    SignalListener getSignalListener();
}
