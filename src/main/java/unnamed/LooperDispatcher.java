package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Looper;

/**
 * Creates a task channel bound to a given Looper and configuration, and takes it back through
 * release; the TargetApi annotation informs lint only and adds no runtime check.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN) public interface LooperDispatcher<T extends ChannelResource> {
    TaskChannel<T> createChannel(Looper looper, LooperConfig config);

    void release(TaskChannel<T> channel);
}
