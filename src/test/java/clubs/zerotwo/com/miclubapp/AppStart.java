package clubs.zerotwo.com.miclubapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import clubs.zerotwo.com.miclubapp.activities.ClubMainNavigationActivity;

/**
 * Starts the app: launches the launcher activity on Robolectric and prints what its screen shows.
 * Run with the README's start command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity activity = Robolectric.setupActivity(ClubMainNavigationActivity.class);
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
    }

    /** Prints the texts of the visible views, one a line, indented by depth. */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) System.out.println(indent + "- " + list.getItemAtPosition(i));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
