package clubs.zerotwo.com.miclubapp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;


import clubs.zerotwo.com.miclubapp.activities.ClubMainNavigationActivity;
import clubs.zerotwo.com.miclubapp.stubs.ClubServerStub;

/**
 * Starts the app: starts the club service stand-in, points the app at it, launches the launcher
 * activity on Robolectric, logs in as the club.userType (Socio, the default, or Empleado) with
 * the club.login value (default a member of the stand-in's data file), taps the views or rows
 * showing the club.tap texts (comma-separated, in order; a shown dialog first; "hint=value" types
 * the value into the field with that hint) and prints what the screen and a shown dialog show. A screen started for a result runs and hands its result
 * back; the device stands at club.location ("lat,lon"). Run with the README's start command;
 * the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ClubServerStub stub = new ClubServerStub();
        // The app reads the URL from the stub once it has started, so this must run before the
        // launcher activity is created.
        stub.start(0, ClubServerStub.dataFile());
        // Set before setupActivity so the app's first request already goes to the stub.
        System.setProperty("club.service.url", stub.getUrl());
        // Background tasks run inline on the caller's thread. Their results are in place before
        // the main looper is idled, so the printed screen shows them.
        BackgroundExecutor.setExecutor(Runnable::run);
        // The stub is stopped even when a tap or lookup throws.
        try {
            Activity activity = Robolectric.setupActivity(ClubMainNavigationActivity.class);
            // Needs the running activity for its application and location service, so it comes
            // after setupActivity.
            placeDevice(activity);
            // Runs posted work first, so the login field's visibility is final when it is checked.
            ShadowLooper.idleMainLooper();
            TextView login = activity.findViewById(R.id.loginValue);
            // Login runs only when the login field is shown. A screen that opens already past
            // login goes straight to the taps.
            if (login.isShown()) {
                login.setText(System.getProperty("club.login", "ana.rojas@club.example"));
                // If no option shows the user type text, tap returns false and login goes ahead
                // with whatever type is selected.
                tap(activity.findViewById(R.id.userType), System.getProperty("club.userType", "Socio"));
                activity.findViewById(R.id.loginButton).performClick();
                ShadowLooper.idleMainLooper();
            }
            // The top of the deque is the current screen. The launcher stays at the bottom and is
            // never popped.
            Deque<Activity> screens = new ArrayDeque<>(List.of(activity));
            // An unset club.tap splits to one empty string. That step taps nothing but still idles
            // and checks for a started screen. Example: "Reservas,back" taps Reservas and then
            // closes the screen it opened.
            for (String text : System.getProperty("club.tap", "").split(",")) {
                // "back" closes a screen only above the launcher. On the launcher alone it falls
                // through and is tapped as ordinary text.
                if (text.trim().equals("back") && screens.size() > 1) screens.pop().finish();
                else if (text.indexOf('=') > 0) type(screens.peek().getWindow().getDecorView(), text.substring(0, text.indexOf('=')).trim(), text.substring(text.indexOf('=') + 1));
                else if (!text.trim().isEmpty() && !tap(shownDialog(), text.trim())) tap(screens.peek().getWindow().getDecorView(), text.trim());
                // Lets the tap's posted work run before looking for a screen it started.
                ShadowLooper.idleMainLooper();
                // Only a screen started for a result is picked up. One that finishes at once has
                // already returned its result and gives null.
                Activity started = runStarted(screens.peek());
                if (started != null) screens.push(started);
            }
            System.out.println("== " + screens.peek().getTitle());
            print(screens.peek().getWindow().getDecorView(), "");
            if (shownDialog() != null) {
                System.out.println("== (dialog)");
                print(shownDialog(), "");
            }
            // This is the latest message of the whole run, not only of the last step.
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("(message) " + ShadowToast.getTextOfLatestToast());
        } finally {
            stub.stop();
        }
    }

    /** Grants the location permission and puts the device at club.location. */
    static void placeDevice(Activity activity) {
        // The grant comes before the location is set, so the app's location reads are allowed.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Expects "lat,lon". A value without a comma throws ArrayIndexOutOfBoundsException; a
        // value that is not a number throws NumberFormatException.
        String[] at = System.getProperty("club.location", "4.6097,-74.0817").split(",");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(at[0].trim()));
        location.setLongitude(Double.parseDouble(at[1].trim()));
        // Only the GPS provider gets a last known location; other providers stay empty.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The shown dialog's view, or null. */
    static View shownDialog() {
        // Only the latest dialog is checked. An older dialog still showing behind it is not found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /**
     * Runs the screen the activity started: when it finishes, its result goes back; otherwise it is
     * returned, to take the next taps until a "back" tap.
     */
    static Activity runStarted(Activity activity) throws ClassNotFoundException {
        // Takes the next start-for-result intent off the shadow's queue, so each started screen is
        // handled once.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started == null) return null;
        // The intent must name its component; the class comes from the component's class name, and
        // the screen is built with the same intent.
        Activity screen = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName())
                .asSubclass(Activity.class), started.intent).setup().get();
        ShadowLooper.idleMainLooper();
        // A screen that finishes during setup hands its result code and data straight back to the
        // activity that started it.
        if (screen.isFinishing()) {
            shadowOf(activity).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            ShadowLooper.idleMainLooper();
            return null;
        }
        return screen;
    }

    /**
     * Taps the first shown view, or list row, that shows the text (or is named so), or else its
     * nearest ancestor that takes taps; false when there is none.
     */
    static boolean tap(View view, String text) {
        // Hidden views and their children are never tapped.
        if (view == null || !view.isShown()) return false;
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            // Rows are matched by the item's string form or by a text in a freshly built row view.
            // The first match wins.
            for (int i = 0; i < list.getCount(); i++) {
                if (text.equals(String.valueOf(list.getItemAtPosition(i))) || shows(list.getAdapter().getView(i, null, list), text)) {
                    // The click is sent with a null view and the position as both position and id.
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
        }
        // Like the content description check below, this matches only the whole text, compared
        // exactly.
        boolean byText = view instanceof TextView && text.contentEquals(((TextView) view).getText());
        // String.valueOf turns a missing description into "null", so a tap text "null" matches
        // views without a description.
        if (byText || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            // a touch on a text goes to the nearest clickable view holding it; a text that nothing
            // clickable holds (a label) is passed over
            View target = view;
            while (byText && !target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            // A match by content description is clicked on the view itself, even when that view is
            // not clickable.
            if (!byText || target.isClickable()) {
                target.performClick();
                return true;
            }
        }
        // Checks happen before recursing into children, so a parent whose description matches wins
        // over a child showing the same text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** True when the view, or one inside it, shows the text. */
    static boolean shows(View view, String text) {
        // Visibility is not checked here; rows are freshly built for the adapter and are not
        // attached.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Writes the value into the first shown text field with that hint; false when there is none. */
    static boolean type(View view, String hint, String value) {
        if (view == null || !view.isShown()) return false;
        // String.valueOf turns a missing hint into "null", so the hint "null" matches fields that
        // have no hint.
        if (view instanceof EditText && hint.contentEquals(String.valueOf(((EditText) view).getHint()))) {
            ((EditText) view).setText(value);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (type(((ViewGroup) view).getChildAt(i), hint, value)) return true;
        }
        return false;
    }

    /** Prints the texts of the visible views, one a line, indented by depth. */
    static void print(View view, String indent) {
        // INVISIBLE and GONE views are skipped together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view.getContentDescription() != null) {
            // A content description is printed even on a view that takes no taps, and is then
            // marked "(inactive)".
            System.out.println(indent + "[" + view.getContentDescription() + "]" + (view.isClickable() ? "" : " (inactive)"));
        }
        // Rows are built from the adapter, not read from child views, so every row prints,
        // including ones off screen.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) print(list.getAdapter().getView(i, null, list), indent + "- ");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
