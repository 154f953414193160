package clubs.zerotwo.com.miclubapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import clubs.zerotwo.com.miclubapp.activities.ClubMainNavigationActivity;
import clubs.zerotwo.com.miclubapp.stubs.ClubServerStub;

/**
 * Starts the app: starts the club service stand-in, points the app at it, launches the launcher
 * activity on Robolectric, logs in with the club.login value (default a member of the stand-in's
 * data file), taps the views or rows showing the club.tap texts (comma-separated, in order) and
 * prints what the screen shows. Run with the README's start command; the plain
 * test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws IOException {
        ClubServerStub stub = new ClubServerStub();
        stub.start(0, ClubServerStub.dataFile());
        System.setProperty("club.service.url", stub.getUrl());
        BackgroundExecutor.setExecutor(Runnable::run);
        try {
            Activity activity = Robolectric.setupActivity(ClubMainNavigationActivity.class);
            ShadowLooper.idleMainLooper();
            TextView login = activity.findViewById(R.id.loginValue);
            if (login.isShown()) {
                login.setText(System.getProperty("club.login", "ana.rojas@club.example"));
                activity.findViewById(R.id.loginButton).performClick();
                ShadowLooper.idleMainLooper();
            }
            for (String text : System.getProperty("club.tap", "").split(",")) {
                if (!text.trim().isEmpty()) tap(activity.getWindow().getDecorView(), text.trim());
                ShadowLooper.idleMainLooper();
            }
            System.out.println("== " + activity.getTitle());
            print(activity.getWindow().getDecorView(), "");
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("(message) " + ShadowToast.getTextOfLatestToast());
        } finally {
            stub.stop();
        }
    }

    /** Taps the first shown view, or list row, that shows the text; false when there is none. */
    static boolean tap(View view, String text) {
        if (!view.isShown()) return false;
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Prints the texts of the visible views, one a line, indented by depth. */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) print(list.getAdapter().getView(i, null, list), indent + "- ");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
