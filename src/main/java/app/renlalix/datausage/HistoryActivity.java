/*
 * Shows the seven daily usage totals that AlarmClass keeps in the "settings" preferences, each
 * beside a date from one to seven days before today. Row N pairs key dayN with the date N days
 * back. That pairing is right only once the day rollover has run for today. Sizes are shown in KB,
 * MB or GB with up to two decimals.
 */
package app.renlalix.datausage;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.BaseActivity;

public class HistoryActivity extends BaseActivity {

    public SharedPreferences sP;

    public TextView day1Usage, day2Usage, day3Usage, day4Usage, day5Usage, day6Usage, day7Usage;
    public TextView day1Label, day2Label, day3Label, day4Label, day5Label, day6Label, day7Label;

    @Override
    public void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.activity_history);

        sP = getApplicationContext().getSharedPreferences("settings", MODE_PRIVATE);

        day1Usage = findViewById(R.id.day1_usage);
        day2Usage = findViewById(R.id.day2_usage);
        day3Usage = findViewById(R.id.day3_usage);
        day4Usage = findViewById(R.id.day4_usage);
        day5Usage = findViewById(R.id.day5_usage);
        day6Usage = findViewById(R.id.day6_usage);
        day7Usage = findViewById(R.id.day7_usage);

        day1Label = findViewById(R.id.day1);
        day2Label = findViewById(R.id.day2);
        day3Label = findViewById(R.id.day3);
        day4Label = findViewById(R.id.day4);
        day5Label = findViewById(R.id.day5);
        day6Label = findViewById(R.id.day6);
        day7Label = findViewById(R.id.day7);

        // A missing key reads as 0, which shows as "0 KB".
        day1Usage.setText(formatUsage(sP.getLong("day1", 0)));
        day2Usage.setText(formatUsage(sP.getLong("day2", 0)));
        day3Usage.setText(formatUsage(sP.getLong("day3", 0)));
        day4Usage.setText(formatUsage(sP.getLong("day4", 0)));
        day5Usage.setText(formatUsage(sP.getLong("day5", 0)));
        day6Usage.setText(formatUsage(sP.getLong("day6", 0)));
        day7Usage.setText(formatUsage(sP.getLong("day7", 0)));

        day1Label.setText(dateForDayOffset(-1));
        day2Label.setText(dateForDayOffset(-2));
        day3Label.setText(dateForDayOffset(-3));
        day4Label.setText(dateForDayOffset(-4));
        day5Label.setText(dateForDayOffset(-5));
        day6Label.setText(dateForDayOffset(-6));
        day7Label.setText(dateForDayOffset(-7));
    }

    /**
     * Integer division picks the unit, so anything under 1 MiB shows in KB. Example: 1,572,864
     * bytes gives 1536 KB, which is not under 1024, then 1 MiB, which is, so it prints "1.5 MB".
     * The "###.##" pattern drops trailing zeros.
     */
    public String formatUsage (long usage) {
        if (usage / 1024 < 1024) {
            DecimalFormat dec = new DecimalFormat("###.##");
            float value = (float) usage / 1024;
            return dec.format(value) + " KB";
        } else if (usage / (1024 * 1024) < 1024) {
            DecimalFormat dec = new DecimalFormat("###.##");
            float value = (float) usage / (1024 * 1024);
            return dec.format(value) + " MB";
        } else {
            DecimalFormat dec = new DecimalFormat("###.##");
            float value = (float) usage / (1024 * 1024 * 1024);
            return dec.format(value) + " GB";
        }
    }

    /**
     * Calendar.add carries over month and year ends, so an offset of -1 on the first of a month
     * gives the last day of the month before, printed day first.
     */
    public String dateForDayOffset (int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, offset);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return dateFormat.format(cal.getTime());
    }

}
