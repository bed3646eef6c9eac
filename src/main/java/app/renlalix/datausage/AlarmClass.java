/*
 * Tracks mobile data usage each time this receiver gets a broadcast, by reading the device's
 * mobile byte counters and saving results in the "settings" preferences. When the day of month
 * changes, it shifts the stored daily totals day1 to day7 and resets the baseline before today's
 * usage is worked out, so the order of those steps matters. Today's usage is shown in an ongoing
 * notification, and can also appear in a timed toast and a one-shot data limit alert. The readings
 * stored at the end become the next run's baseline and history, and formatBytes turns byte counts
 * into labels.
 */
package app.renlalix.datausage;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.TrafficStats;
import android.os.Build;
import android.widget.RemoteViews;

import java.text.DecimalFormat;
import java.util.Calendar;

import unnamed.NotificationBuilder;

public class AlarmClass extends BroadcastReceiver{

    public SharedPreferences sP;
    public SharedPreferences.Editor editor;

    @Override
    public void onReceive(Context context, Intent intent) {

        sP = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        editor = sP.edit();
        // Mobile bytes sent plus received; the two counters reset together when the device
        // reboots.
        long reset_bytes = TrafficStats.getMobileTxBytes() + TrafficStats.getMobileRxBytes();
        // A new day has started: shift the stored history by one day
        if(Calendar.getInstance().get(Calendar.DATE) != sP.getInt("day", 0)){
            // The default day 0 never equals a day of month, so the first run always rolls over.
            editor.putInt("day", Calendar.getInstance().get(Calendar.DATE));
            // The new baseline is the last reading saved on the previous day, or the current
            // reading if none exists. Example: reset_data 500 MB and a current reading of 520 MB
            // give 20 MB for today.
            editor.putLong("last_used_bytes", sP.getLong("reset_data", reset_bytes));
            // The oldest day is dropped, and day1 gets the previous day's final todays_usage.
            editor.putLong("day7", sP.getLong("day6", 0));
            editor.putLong("day6", sP.getLong("day5", 0));
            editor.putLong("day5", sP.getLong("day4", 0));
            editor.putLong("day4", sP.getLong("day3", 0));
            editor.putLong("day3", sP.getLong("day2", 0));
            editor.putLong("day2", sP.getLong("day1", 0));
            editor.putLong("day1", sP.getLong("todays_usage", 0));
            // Committed here so that the read of last_used_bytes below sees the new baseline.
            editor.commit();

        }

        long used_bytes = reset_bytes - sP.getLong("last_used_bytes", 0);
        // A reading below the baseline means the counters were reset by a reboot, so everything
        // since boot counts as today. Example: baseline 800 MB, counter 30 MB gives -770, so 30 MB
        // is used.
        if(used_bytes < 0){
            used_bytes = reset_bytes;
        }

        // The day rollover is already saved, but todays_usage and reset_data are left unchanged
        // while off mobile data.
        if(!MainActivity.isMobileDataConnected(context)) {
            ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(101);
            return;
        }


        Intent startIntent = new Intent(context, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, startIntent, 0);

        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification_layout);
        contentView.setTextViewText(R.id.notification_text1, "Today: " + formatBytes(used_bytes));

        contentView.setTextViewText(R.id.notification_text2, "After Boot: " + formatBytes(reset_bytes));

        NotificationBuilder mNotificationBuilder = new NotificationBuilder(context, null);
        Notification notification = mNotificationBuilder.notification;
        notification.icon = R.drawable.notification_icon;
        notification.contentView = contentView;
        mNotificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        mNotificationBuilder.channelId = "DataUsage1";

        mNotificationBuilder.contentIntent = contentIntent;
        mNotificationBuilder.priority = Notification.PRIORITY_MAX ;

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves it in place.
            notificationManager.createNotificationChannel(new NotificationChannel ("DataUsage1", "Todays_Usage", NotificationManager.IMPORTANCE_LOW));
        }
        // Usage is still saved below even when the notification is hidden.
        if(!sP.getBoolean("hide_notification", false))
            notificationManager.notify(101, mNotificationBuilder.build());
        editor.putLong("todays_usage", used_bytes);
        editor.putLong("reset_data", reset_bytes);

        int min = Calendar.getInstance().get(Calendar.MINUTE);
        // The toast shows when the minute is a multiple of toast_frequency and differs from the
        // minute of the last toast. Example: with a frequency of 15, a run at 10:30 shows it and
        // stores 30, and a second run within 10:30 is skipped.
        if((sP.getBoolean("toast", false)) && (min % sP.getInt("toast_frequency", 15) == 0)  && (sP.getInt("minutes", 15) != min)){
            editor.putInt("minutes", min);
            MainActivity.showToast(formatBytes(used_bytes) + " Used", context);
        }

        // The limit is stored in MB and compared in bytes, so 500 becomes 524,288,000 and the
        // alert needs usage strictly above that.
        if(sP.getBoolean("alarm", false) && ((sP.getLong("alarm_data_mb", 0) * 1024 * 1024) < used_bytes) ) {

            MainActivity.showToast("Data Limit is crossed now", context);
            NotificationBuilder alarm = new NotificationBuilder(context, null);
            alarm.notification.icon = R.drawable.notification_icon;
            alarm.setContentTitle("Data Limit is crossed");
            alarm.setContentText(sP.getLong("alarm_data_mb", 0) + "MB is used");
            alarm.contentIntent = contentIntent;
            alarm.channelId = "DataUsage2";
            alarm.setDefaults(Notification.DEFAULT_ALL);
            alarm.priority = Notification.PRIORITY_MAX ;

            NotificationManager alarmNotify = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                alarmNotify.createNotificationChannel(new NotificationChannel ("DataUsage2", "Todays_Usage_alarm", NotificationManager.IMPORTANCE_DEFAULT));
            }

            alarmNotify.notify(202, alarm.build());

            // Turning the switch off makes the alert fire once until it is turned on again.
            editor.putBoolean("alarm", false);
        }


        // Saves todays_usage, reset_data and any minutes or alarm changes in one write.
        editor.commit();
    }

    /**
     * Picks the largest unit whose value is above 1 and prints three decimals. Example: 1,572,864
     * bytes is 1536 KB and 1.5 MB, giving "1.500 MB". Exactly 1024 bytes gives kilobytes of 1.0,
     * which is not above 1, so it prints "1024.000 Bytes".
     */
    public static String formatBytes(long bytes) {
        double kilobytes = bytes / 1024.0;
        double megabytes = kilobytes / 1024;
        double gigabytes = megabytes / 1024;
        double terabytes = gigabytes / 1024;
        DecimalFormat dec = new DecimalFormat("0.000");

        if(terabytes > 1){
            return dec.format(terabytes).concat(" TB");
        }
        else if(gigabytes > 1){
            return dec.format(gigabytes).concat(" GB");
        }else if(megabytes > 1){
            return dec.format(megabytes).concat(" MB");
        }else if(kilobytes > 1){
            return dec.format(kilobytes).concat(" KB");
        }else
            return dec.format(bytes).concat(" Bytes");
    }




}
