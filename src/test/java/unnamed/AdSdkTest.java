/*
 * Builds each SDK part directly with hand-made collaborators and checks what it returns or passes
 * on. The parts covered are the signal suppliers, the schema writer, the task suppliers, two
 * factories, the task-queue runnable, the flag reset, the session holder and the CSI flag
 * defaults. The scheduler field runs every task inline, so each future a supplier returns is
 * already complete and get() returns at once.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/** The ad SDK parts, each given its collaborators as its caller would. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {

    /** Runs each task at once. */
    final TaskScheduler scheduler = new TaskScheduler() {
        @Override
        public <T> AsyncResult<T> submit(java.util.concurrent.Callable<T> task) {
            // The task runs on the calling thread. A checked exception becomes an AssertionError,
            // so a failing task fails the test instead of yielding a failed future.
            try {
                return Futures.immediateFuture(task.call());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    };

    @Test
    public void signalsAndBundleWriters() throws Exception {
        // A null request gives a future of null, while any non-null request gives the shared
        // EmptyBundleSignal.
        assertNull(new ConditionalBundleSupplier(null).get().get());
        assertSame(EmptyBundleSignal.INSTANCE, new ConditionalBundleSupplier(new AdRequestInfo() {}).get().get());

        SchemaHolder holder = new SchemaHolder();
        holder.schema.value = "schema-1";
        Bundle bundle = new Bundle();
        bundle.putString("key_schema", "old");
        // The writer overwrites an existing key_schema with the holder's value.
        new SchemaBundleWriter(holder).write(bundle);
        assertEquals("schema-1", bundle.getString("key_schema"));

        assertNotNull(new TaskSupplier(scheduler).get().get());
        Bundle extras = new Bundle();
        // assertSame shows that the Bundle handed in is the very one in the result.
        assertSame(extras, new BundleTaskSupplier(scheduler, extras).get().get().extras);
    }

    @Test
    public void providersBuildFromTheirProviders() {
        ApiClient client = new ApiClient() {};
        // Runs each command on the calling thread.
        Executor executor = Runnable::run;
        // The factory must pass on the exact objects that its two providers give.
        ExecutorWrapper<?> wrapper = (ExecutorWrapper<?>) new ClientExecutorFactory(() -> client, () -> executor).get();
        assertSame(client, wrapper.client);
        assertSame(executor, wrapper.executor);

        Context context = RuntimeEnvironment.getApplication();
        SettingsStore settings = new SettingsStore() {};
        EventLogger logger = new EventLogger() {};
        NetworkMonitor network = new NetworkMonitor() {};
        // The providers are given in the order context, settings store, event logger, network
        // monitor.
        ServiceBundle services = (ServiceBundle) new ContextServiceFactory(() -> context, () -> settings, () -> logger, () -> network).get();
        assertSame(context, services.context);
        assertSame(settings, services.settingsStore);
        assertSame(logger, services.eventLogger);
        assertSame(network, services.networkMonitor);
    }

    @Test
    public void taskQueueRunnableAndFlagReset() {
        List<String> events = new ArrayList<>();
        QueuedTask task = () -> events.add("execute");
        // release records "release" only for the same task object, so the check proves that the
        // queue releases the task it ran.
        LooperDispatcher<ChannelResource> dispatcher = new LooperDispatcher<ChannelResource>() {
            @Override
            public TaskChannel<ChannelResource> createChannel(Looper looper, LooperConfig config) {
                // This method is not reached on this path.
                return null;
            }

            @Override
            public void release(TaskChannel<ChannelResource> channel) {
                events.add(channel == task ? "release" : "wrong");
            }
        };
        new CompleteTaskRunnable(new TaskQueue(dispatcher), task).run();
        // Execution comes before release.
        assertEquals(List.of("execute", "release"), events);

        ControllerState state = new ControllerState();
        state.pending = true;
        // Clears the pending flag that was set just before.
        new ResetFlagRunnable(state).run();
        assertFalse(state.pending);
    }

    @Test
    public void sessionHolderUpdatesStoreExceptOnStatus3() {
        List<Set<Item>> updates = new ArrayList<>();
        Bundle state = new Bundle();
        // The store copies each set it is sent, so later changes to the holder's set cannot alter
        // what was recorded. It returns state only for the holder's own context.
        SessionHolder holder = new SessionHolder(RuntimeEnvironment.getApplication(), new SessionStore() {
            @Override
            public void updateItems(HashSet<Item> items) {
                updates.add(new HashSet<>(items));
            }

            @Override
            public Bundle createState(Context context, SessionHolder sessionHolder) {
                return sessionHolder.context == context ? state : null;
            }
        });
        Item item = new Item() {};
        holder.replaceItems(new HashSet<>(Set.of(item)));
        // Status 3 sends nothing to the store.
        holder.onStatusChanged(3);
        assertTrue(updates.isEmpty());
        // Status 1 sends the current item set to the store once.
        holder.onStatusChanged(1);
        assertEquals(List.of(Set.of(item)), updates);
        // saveState returns what the store builds from the holder's context.
        assertSame(state, holder.saveState());
    }

    @Test
    public void csiFlagDefaults() {
        // A delta of 0 demands exactly the default 0.05.
        assertEquals(0.05, CsiConfig.csiReportingRatio.defaultValue, 0);
        assertEquals("https://csi.gstatic.com/csi", CsiConfig.csiServerUrl.defaultValue);
        assertEquals(false, CsiConfig.csiEnabled.defaultValue);
    }
}
