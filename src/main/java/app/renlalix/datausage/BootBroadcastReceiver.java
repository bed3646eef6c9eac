/*
 * On a broadcast, and only if main_switch is set in the "Data" preferences, it starts usage
 * tracking. It runs AlarmClass once at once, schedules a repeating wake-up alarm aimed at
 * WakeUpClass, starts MyService and records that a restart happened.
 */
package app.renlalix.datausage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootBroadcastReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        SharedPreferences sP = context.getSharedPreferences("Data", Context.MODE_PRIVATE);
        if(!(sP.getBoolean("main_switch", false)))
            return;

        MainActivity.showToast("Starting Todays Usage", context);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Built with the same target and request code each time, so setting it again replaces the
        // earlier repeating alarm rather than adding one.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, new Intent(context, WakeUpClass.class), 0);

        Intent updateIntent = new Intent(context,AlarmClass.class);
        // Updates usage at once instead of waiting for the first alarm.
        context.sendBroadcast(updateIntent);

        // 300000 ms repeats roughly every 5 minutes.
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 300000, pi);
        context.startService(new Intent(context,MyService.class));
        sP.edit().putBoolean("restarted", true).commit();
    }
}
