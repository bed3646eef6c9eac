package app.renlalix.datausage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the 5-minute alarm that BootBroadcastReceiver schedules: runs the usage update.
 */
public class WakeUpClass extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent(context, AlarmClass.class));
    }
}
