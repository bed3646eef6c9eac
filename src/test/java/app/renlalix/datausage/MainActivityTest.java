/*
 * Launches MainActivity as the launcher would and clicks its controls. It checks what each control
 * stores in "Data" or "settings", and the alarm, service and notification that the main switch
 * starts and stops. It also checks that 0 and empty numbers are refused, that hiding removes
 * notification 101, and that HistoryActivity is started.
 */
package app.renlalix.datausage;

import static app.renlalix.datausage.Device.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each test gets a fresh application, so this file starts empty.
     */
    SharedPreferences settings = prefs("settings");

    /** Builds the screen from the launch intent, as the launcher does. */
    MainActivity launch() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Fails if the manifest's launcher entry points to another activity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    void click(MainActivity activity, int id) {
        // performClick toggles a switch and then calls its click listener synchronously.
        activity.findViewById(id).performClick();
        // Runs any broadcasts the listener sent, such as the start-up one from the main switch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainSwitchStartsAndStopsMonitoring() {
        // Mobile must be on for notification 101 to appear.
        mobile(true);
        MainActivity activity = launch();
        ShadowApplication application = shadowOf(app());
        AlarmManager alarmManager = app().getSystemService(AlarmManager.class);

        click(activity, R.id.main_switch);
        assertTrue(prefs("Data").getBoolean("main_switch", false));
        assertEquals(WakeUpClass.class.getName(), shadowOf(shadowOf(alarmManager).peekNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());
        assertEquals(MyService.class.getName(), application.getNextStartedService().getComponent().getClassName());
        assertNotNull(notification(101));

        // The second click turns monitoring off, so the alarm is cancelled, the service is stopped
        // and the notification is gone.
        click(activity, R.id.main_switch);
        assertFalse(prefs("Data").getBoolean("main_switch", true));
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());
        assertEquals(MyService.class.getName(), application.getNextStoppedService().getComponent().getClassName());
        assertNull(notification(101));
    }

    @Test
    public void toastAndAlarmSwitchesStoreValidNumbersOnly() {
        MainActivity activity = launch();
        EditText minutes = activity.findViewById(R.id.toast_frequency);
        EditText mb = activity.findViewById(R.id.alarm_data_mb);
        // This is the default shown when toast_frequency was never written.
        assertEquals("15", minutes.getText().toString());

        minutes.setText("0");
        // "0" is refused: the click checked the switch, and the listener unchecks it and writes
        // nothing.
        click(activity, R.id.toast_switch);
        assertFalse(((Switch) activity.findViewById(R.id.toast_switch)).isChecked());
        assertFalse(settings.contains("toast"));
        minutes.setText("5");
        click(activity, R.id.toast_switch);
        assertTrue(settings.getBoolean("toast", false));
        assertEquals(5, settings.getInt("toast_frequency", 0));

        // The limit field is empty on fresh settings, so this click is refused too.
        click(activity, R.id.alarm_switch);
        assertFalse(((Switch) activity.findViewById(R.id.alarm_switch)).isChecked());
        assertFalse(settings.contains("alarm"));
        mb.setText("500");
        click(activity, R.id.alarm_switch);
        assertTrue(settings.getBoolean("alarm", false));
        assertEquals(500L, settings.getLong("alarm_data_mb", 0));
        // Switching off stores alarm=false.
        click(activity, R.id.alarm_switch);
        assertFalse(settings.getBoolean("alarm", true));
    }

    @Test
    public void hideCancelsNotificationAndHistoryOpens() {
        mobile(true);
        // An update before launch posts 101, so the hide click has something to cancel.
        update();
        MainActivity activity = launch();
        click(activity, R.id.hide_notification);
        assertTrue(settings.getBoolean("hide_notification", false));
        assertNull(notification(101));

        click(activity, R.id.history_button);
        // Reads the intent that the activity passed to startActivity.
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
