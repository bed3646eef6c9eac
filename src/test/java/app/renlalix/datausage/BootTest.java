/*
 * Checks the boot path and the timers that keep usage updates coming. Boot does nothing while
 * main_switch is off. Otherwise it schedules a repeating 5-minute alarm to WakeUpClass, posts
 * notification 101, starts MyService and sets restarted in "Data". The tests then check that the
 * alarm leads to an update, and that MyService broadcasts to AlarmClass at once and every 30
 * seconds until destroyed.
 */
package app.renlalix.datausage;

import static app.renlalix.datausage.Device.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BootTest {

    /**
     * Records the alarms set through the app's AlarmManager, so the test can read and fire them.
     */
    ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));

    @Test
    public void bootStartsNothingWhileMainSwitchIsOff() {
        // The preferences are fresh, so main_switch reads false.
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(alarms.peekNextScheduledAlarm());
        assertNull(shadowOf(app()).getNextStartedService());
    }

    @Test
    public void bootStartsMonitoringAndTheAlarmRunsTheUpdate() {
        prefs("Data").edit().putBoolean("main_switch", true).commit();
        mobile(true);
        send(new Intent(Intent.ACTION_BOOT_COMPLETED));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // 300000 ms is 5 minutes.
        assertEquals(300000, alarm.getIntervalMs());
        assertEquals(WakeUpClass.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertNotNull(notification(101));
        assertEquals(MyService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs("Data").getBoolean("restarted", false));

        // WakeUpClass, fired by the alarm, hands on to the usage update.
        prefs("settings").edit().clear().commit();
        // Firing queues the broadcast chain on the main looper; idling then runs WakeUpClass and,
        // after it, AlarmClass.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // The settings were cleared just before, so todays_usage can only come from this update.
        assertTrue(prefs("settings").contains("todays_usage"));
    }

    @Test
    public void serviceUpdatesEvery30SecondsUntilDestroyed() {
        // startCommand runs one tick at once, which gives one broadcast.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        assertEquals(1, updatesSent());
        // Advancing 30 seconds of looper time runs the next posted tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(2, updatesSent());
        service.destroy();
        // After destroy no tick is left, so five more minutes add nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(2, updatesSent());
    }

    /**
     * Counts only the broadcasts addressed to AlarmClass among all that the app has sent.
     */
    long updatesSent() {
        return shadowOf(app()).getBroadcastIntents().stream()
                .filter(i -> AlarmClass.class.getName().equals(i.getComponent().getClassName())).count();
    }
}
