/*
 * Static helpers that set up the emulated phone for the tests and read back its state. Every
 * sending helper idles the main looper afterwards, so receivers and whatever they post have run
 * before a test asserts.
 */
package app.renlalix.datausage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;

/** The phone that the tests drive: its mobile network, counters, broadcasts and notifications. */
final class Device {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void mobile(boolean connected) {
        // A connected network of mobile type, which is the case MainActivity.isMobileDataConnected
        // accepts.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        // Setting null as the active network makes the connected check false.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(connected ? mobile : null);
    }

    /** Sets the mobile counters since boot: tx plus rx bytes. */
    static void counters(int tx, int rx) {
        // The arguments are ints, so a test can set at most about 2 GB per direction.
        ShadowTrafficStats.setMobileTxBytes(tx);
        ShadowTrafficStats.setMobileRxBytes(rx);
    }

    static void send(Intent intent) {
        app().sendBroadcast(intent);
        // Without idling, the broadcast would still sit in the main looper's queue.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void update() {
        send(new Intent(app(), AlarmClass.class));
    }

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static Notification notification(int id) {
        return shadowOf(app().getSystemService(NotificationManager.class)).getNotification(id);
    }

    static String text(Notification notification, int viewId) {
        // contentView is a RemoteViews; apply inflates it under a throwaway parent so its
        // TextViews can be read by id.
        TextView view = notification.contentView.apply(app(), new FrameLayout(app())).findViewById(viewId);
        return view.getText().toString();
    }
}
