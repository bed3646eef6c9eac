package app.renlalix.datausage;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Runs the usage update at once and then every 30 seconds while it runs, so that AlarmClass sees
 * every minute that is due for a toast.
 */
public class MyService extends Service {

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            sendBroadcast(new Intent(MyService.this, AlarmClass.class));
            handler.postDelayed(this, 30000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start restarts the ticks instead of adding another series.
        handler.removeCallbacks(tick);
        tick.run();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
