/*
 * Launches the app's launcher activity in Robolectric and prints its title. It then prints every
 * text control that has an id, walking the view tree depth-first, and asserts nothing. The
 * activity class is taken from the launch intent by reflection, so it follows whatever the
 * manifest names.
 */
package app.renlalix.datausage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric as the launcher does and prints the main screen's controls. Run by
 * `mvn -B test -Dtest=StartApp`; its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = Device.app().getPackageManager().getLaunchIntentForPackage(Device.app().getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("Started " + screen.getSimpleName() + " (" + activity.getTitle() + ")");
        print(activity.getWindow().getDecorView());
    }

    void print(View view) {
        // Views without an id are skipped, because getResourceEntryName would throw
        // Resources.NotFoundException for NO_ID.
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            // Switches are CompoundButtons, so they get [on] or [off].
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [on]" : " [off]") : "";
            System.out.println(view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId())
                    + ": \"" + ((TextView) view).getText() + "\"" + state);
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so the output follows the layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
