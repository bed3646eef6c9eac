/*
 * Pairs the current ApiClient with the current Executor in a new ExecutorWrapper each time it is
 * asked for a value.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ClientExecutorFactory implements DependencyProvider {
    public final ValueProvider<ApiClient> apiClientProvider;
    public final ValueProvider<Executor> executorProvider;

    public ClientExecutorFactory(ValueProvider<ApiClient> apiClientProvider, ValueProvider<Executor> executorProvider) {
        this.apiClientProvider = apiClientProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Both providers are read on every call, client first and executor second, and nothing is
        // cached, so the wrapper reflects whatever the providers return at that moment.
        ApiClient client = this.apiClientProvider.get();
        Executor executor = this.executorProvider.get();
        ExecutorWrapper wrapper = new ExecutorWrapper<>(client, executor);
        Futures.checkNotNull(wrapper, "Cannot return null from a non-@Nullable @Provides method");
        return wrapper;
    }
}
