/*
 * Binds the main screen's switches and fields to two preference files: "Data" holds main_switch
 * here, and "settings" holds the toast, limit and hide values. Turning the main switch on hands
 * start-up to BootBroadcastReceiver by a broadcast. Turning it off undoes that path directly: it
 * cancels the WakeUpClass alarm, stops MyService and cancels notification 101. Each listener
 * commits its values at once. The two static helpers need only a Context, so they can be called
 * without this activity.
 */
package app.renlalix.datausage;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import unnamed.BaseActivity;

/**
 * The main screen: the monitoring switch, the toast and limit settings that AlarmClass reads, and
 * the way to HistoryActivity.
 */
public class MainActivity extends BaseActivity {

    /**
     * The "settings" file; it is set in onCreate, so it is null until then.
     */
    public SharedPreferences sP;
    /**
     * The "Data" file; BootTest shows that the boot path reads main_switch and writes restarted
     * here.
     */
    public SharedPreferences data;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        sP = getSharedPreferences("settings", MODE_PRIVATE);
        data = getSharedPreferences("Data", MODE_PRIVATE);

        Switch mainSwitch = findViewById(R.id.main_switch);
        Switch toastSwitch = findViewById(R.id.toast_switch);
        EditText toastFrequency = findViewById(R.id.toast_frequency);
        Switch alarmSwitch = findViewById(R.id.alarm_switch);
        EditText alarmDataMb = findViewById(R.id.alarm_data_mb);
        Switch hideNotification = findViewById(R.id.hide_notification);

        mainSwitch.setChecked(data.getBoolean("main_switch", false));
        toastSwitch.setChecked(sP.getBoolean("toast", false));
        // Shows 15 minutes when none was stored, though nothing is written until the toast switch
        // is turned on with a valid number.
        toastFrequency.setText(String.valueOf(sP.getInt("toast_frequency", 15)));
        alarmSwitch.setChecked(sP.getBoolean("alarm", false));
        // Without a stored limit the field stays empty rather than showing 0, so enabling the
        // alarm straight away hits the empty-field check below.
        if(sP.contains("alarm_data_mb"))
            alarmDataMb.setText(String.valueOf(sP.getLong("alarm_data_mb", 0)));
        hideNotification.setChecked(sP.getBoolean("hide_notification", false));

        // Click listeners run only on the user's toggle, so a switch set back off here stores nothing.
        mainSwitch.setOnClickListener(v -> {
            // commit() writes before the broadcast below, and BootTest shows that the receiver
            // starts nothing while main_switch reads false.
            data.edit().putBoolean("main_switch", mainSwitch.isChecked()).commit();
            if(mainSwitch.isChecked()) {
                // MainActivityTest shows that this leads to the 5-minute WakeUpClass alarm, a
                // started MyService and notification 101.
                sendBroadcast(new Intent(this, BootBroadcastReceiver.class));
                return;
            }
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // AlarmManager.cancel removes only alarms whose PendingIntent matches this one:
            // request code 0 and an intent for WakeUpClass that is equal under
            // Intent.filterEquals.
            am.cancel(PendingIntent.getBroadcast(this, 0, new Intent(this, WakeUpClass.class), 0));
            // Stopping the service makes its onDestroy remove the pending 30-second ticks.
            stopService(new Intent(this, MyService.class));
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(101);
        });

        toastSwitch.setOnClickListener(v -> {
            String minutes = toastFrequency.getText().toString();
            // AlarmClass divides by toast_frequency, so 0 is refused like an empty field.
            if(toastSwitch.isChecked() && (minutes.isEmpty() || Integer.parseInt(minutes) == 0)) {
                showToast(getString(R.string.enter_number), this);
                // Unchecking the switch in code fires no click, so this listener does not run
                // again.
                toastSwitch.setChecked(false);
                return;
            }
            // Turning the switch off stores toast=false but leaves the old toast_frequency in
            // place.
            SharedPreferences.Editor editor = sP.edit().putBoolean("toast", toastSwitch.isChecked());
            if(toastSwitch.isChecked())
                editor.putInt("toast_frequency", Integer.parseInt(minutes));
            editor.commit();
        });

        // Unlike the toast switch, only an empty field is refused here, so "0" is stored as a 0 MB
        // limit. For "500", alarm_data_mb becomes 500L. Switching off later keeps 500, which
        // onCreate then shows again.
        alarmSwitch.setOnClickListener(v -> {
            String mb = alarmDataMb.getText().toString();
            if(alarmSwitch.isChecked() && mb.isEmpty()) {
                showToast(getString(R.string.enter_number), this);
                alarmSwitch.setChecked(false);
                return;
            }
            SharedPreferences.Editor editor = sP.edit().putBoolean("alarm", alarmSwitch.isChecked());
            if(alarmSwitch.isChecked())
                editor.putLong("alarm_data_mb", Long.parseLong(mb));
            editor.commit();
        });

        hideNotification.setOnClickListener(v -> {
            // Unchecking only stores false. Notification 101 is not posted again here; that is
            // left to the next usage update.
            sP.edit().putBoolean("hide_notification", hideNotification.isChecked()).commit();
            if(hideNotification.isChecked())
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(101);
        });

        findViewById(R.id.history_button).setOnClickListener(v -> startActivity(new Intent(this, HistoryActivity.class)));
    }

    /**
     * True when the active network is connected and of mobile type.
     */
    public static boolean isMobileDataConnected(Context context) {
        // getActiveNetworkInfo gives null when no network is active, and the null check below
        // turns that into false.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With Wi-Fi active and mobile data also up, the active network is Wi-Fi, so this returns
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static void showToast(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
