/*
 * Drives AlarmClass through Device's fake mobile network and byte counters, and checks what each
 * update leaves behind. That covers notification 101 and its texts, the stored daily figures, the
 * seven-day shift on a new day, the once-per-minute toast, the one-time limit alert 202 and the
 * byte formatting. Device.update() sends the broadcast and idles the main looper, so every
 * assertion sees a finished update.
 */
package app.renlalix.datausage;

import static app.renlalix.datausage.Device.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmClassTest {

    /**
     * Robolectric gives each test a fresh application, so this file starts empty in every test.
     */
    SharedPreferences settings = prefs("settings");

    /** Stores today as the last update's day, so no rollover runs, with the given baseline. */
    void sameDay(long baseline) {
        // Calendar.DATE is the day of the month, the same value the update stores as day (checked
        // in the rollover test).
        settings.edit().putInt("day", Calendar.getInstance().get(Calendar.DATE))
                .putLong("last_used_bytes", baseline).commit();
    }

    @Test
    public void updateShowsTodayAndAfterBootOnMobileOnly() {
        mobile(true);
        counters(4096, 2048);
        // On empty settings the first reading, 4096+2048=6144, becomes the baseline, so today is
        // 0.
        update();
        assertEquals("Today: 0.000 Bytes", text(notification(101), R.id.notification_text1));

        counters(4096, 4096);
        // The total is now 8192, so today is 8192-6144=2048 bytes, shown as 2.000 KB. After Boot
        // is the whole 8192, shown as 8.000 KB.
        update();
        Notification notification = notification(101);
        assertEquals("DataUsage1", notification.getChannelId());
        // The ongoing flag is tested by mask, since other flags may also be set.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals("Today: 2.000 KB", text(notification, R.id.notification_text1));
        assertEquals("After Boot: 8.000 KB", text(notification, R.id.notification_text2));
        // todays_usage is kept in raw bytes.
        assertEquals(2048, settings.getLong("todays_usage", 0));

        mobile(false);
        // Leaving mobile data removes notification 101.
        update();
        assertNull(notification(101));
    }

    @Test
    public void newDayShiftsHistoryAndStartsFromLastReading() {
        // Day 0 never matches a real day of the month, which starts at 1, so a rollover is forced.
        SharedPreferences.Editor editor = settings.edit().putInt("day", 0)
                .putLong("todays_usage", 100).putLong("reset_data", 4000).putLong("last_used_bytes", 1000);
        // day1..day7 hold 1..7 so the shift is visible: each value moves one place back, and
        // day7's old 7 drops off.
        for (int i = 1; i <= 7; i++) editor.putLong("day" + i, i);
        editor.commit();
        mobile(true);
        // The total is 5000. The test expects the new baseline to be reset_data's 4000, not
        // last_used_bytes' 1000. Today is therefore 5000-4000=1000, and yesterday's 100 goes to
        // day1.
        counters(4000, 1000);
        update();

        assertEquals(100, settings.getLong("day1", 0));
        for (int i = 2; i <= 7; i++) assertEquals(i - 1, settings.getLong("day" + i, 0));
        assertEquals(Calendar.getInstance().get(Calendar.DATE), settings.getInt("day", 0));
        assertEquals(4000, settings.getLong("last_used_bytes", 0));
        assertEquals(1000, settings.getLong("todays_usage", 0));
    }

    @Test
    public void toastsOnceInADueMinute() {
        sameDay(0);
        // A frequency of 1 makes every minute due. minutes=-1 matches no real minute, so the first
        // update toasts and the second, in the same minute, does not.
        settings.edit().putBoolean("toast", true).putInt("toast_frequency", 1).putInt("minutes", -1).commit();
        mobile(true);
        counters(2048, 0);
        update();
        // This is 2048 bytes over a baseline of 0.
        assertEquals("2.000 KB Used", ShadowToast.getTextOfLatestToast());
        update();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void limitAlertsOnceAndClearsAlarm() {
        sameDay(0);
        settings.edit().putBoolean("alarm", true).putLong("alarm_data_mb", 1).commit();
        mobile(true);
        // Exactly 1 MB, 1048576 bytes, does not cross the limit, while one more byte does, so the
        // comparison is strictly greater.
        counters(1024 * 1024, 0);
        update();
        assertNull(notification(202));

        counters(1024 * 1024, 1);
        update();
        assertEquals("Data Limit is crossed now", ShadowToast.getTextOfLatestToast());
        Notification alert = notification(202);
        assertEquals("DataUsage2", alert.getChannelId());
        assertEquals("1MB is used", shadowOf(alert).getContentText());
        // The alarm setting is switched off after the alert, so the alert fires only once.
        assertFalse(settings.getBoolean("alarm", true));
    }

    @Test
    public void hiddenNotificationIsNotShown() {
        settings.edit().putBoolean("hide_notification", true).commit();
        mobile(true);
        counters(10, 10);
        update();
        // Mobile is on and the counters are non-zero, so only the hide setting keeps 101 away.
        assertNull(notification(101));
    }

    @Test
    public void formatBytesPicksUnitAboveOne() {
        // 1024 stays in Bytes, because 1024/1024 is 1 and not above 1. 1025 gives 1.00098, printed
        // with three decimals as 1.001 KB.
        assertEquals("1024.000 Bytes", AlarmClass.formatBytes(1024));
        assertEquals("1.001 KB", AlarmClass.formatBytes(1025));
        assertEquals("1.500 MB", AlarmClass.formatBytes(1572864));
        // 2L<<30 is 2 GiB; shifting a long avoids int overflow.
        assertEquals("2.000 GB", AlarmClass.formatBytes(2L << 30));
        assertEquals("2.000 TB", AlarmClass.formatBytes(2L << 40));
    }
}
