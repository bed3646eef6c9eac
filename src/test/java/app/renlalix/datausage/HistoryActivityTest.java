/*
 * Checks that HistoryActivity shows the stored day1..day7 byte totals as text and labels row i
 * with the date i days back. It also checks where formatUsage switches units.
 */
package app.renlalix.datausage;

import static app.renlalix.datausage.Device.prefs;
import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void showsSevenDaysLabelledByDaysBack() {
        SharedPreferences.Editor editor = prefs("settings").edit();
        // dayN is N MiB, so row N must read "N MB".
        for (int i = 1; i <= 7; i++) editor.putLong("day" + i, i * 1024L * 1024);
        editor.commit();
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);

        TextView[] usage = {activity.day1Usage, activity.day2Usage, activity.day3Usage, activity.day4Usage,
                activity.day5Usage, activity.day6Usage, activity.day7Usage};
        TextView[] labels = {activity.day1Label, activity.day2Label, activity.day3Label, activity.day4Label,
                activity.day5Label, activity.day6Label, activity.day7Label};
        for (int i = 1; i <= 7; i++) {
            Calendar day = Calendar.getInstance();
            // day1 is yesterday and day7 is a week ago.
            day.add(Calendar.DATE, -i);
            assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(day.getTime()), labels[i - 1].getText().toString());
            assertEquals(i + " MB", usage[i - 1].getText().toString());
        }
    }

    @Test
    public void formatUsageUnitEdges() {
        // formatUsage is called on an activity that was never created, so it works without views.
        HistoryActivity activity = new HistoryActivity();
        assertEquals("0.5 KB", activity.formatUsage(512));
        // 1048575 bytes is still below 1 MB, so it stays in KB, and 1023.999 rounds to 1024.
        assertEquals("1024 KB", activity.formatUsage(1024 * 1024 - 1));
        // At exactly 1048576 bytes the unit becomes MB.
        assertEquals("1 MB", activity.formatUsage(1024 * 1024));
        assertEquals("1 GB", activity.formatUsage(1024 * 1024 * 1024));
    }
}
